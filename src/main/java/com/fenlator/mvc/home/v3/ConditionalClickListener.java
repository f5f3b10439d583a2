/*
 * Click listener that passes its fixed position to a ColumnUpdateLambda on each click, or does
 * nothing when built disabled.
 */
package com.fenlator.mvc.home.v3;

import android.view.View;

public final class ConditionalClickListener implements View.OnClickListener {
   public final ColumnUpdateLambda callback;
   public final boolean disabled;
   public final int position;

   public ConditionalClickListener(boolean disabled, ColumnUpdateLambda callback, int position) {
      this.disabled = disabled;
      this.callback = callback;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      ColumnUpdateLambda callback = this.callback;
      // A null callback only fails on an enabled listener, since a disabled one never calls it.
      if (!this.disabled) {
         callback.invoke(this.position);
      }

   }
}
