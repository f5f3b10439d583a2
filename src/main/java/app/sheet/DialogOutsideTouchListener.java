/*
 * Cancels the dialog on a click only when three things hold: its j flag is set, it is showing, and
 * the theme's windowCloseOnTouchOutside allows it.
 */
package app.sheet;

import android.content.res.TypedArray;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DialogOutsideTouchListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;

    public DialogOutsideTouchListener(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        BottomSheetDialog dialog = this.dialog;
        if (dialog.j && dialog.isShowing()) {
            // Read windowCloseOnTouchOutside from the theme once and cache it
            if (!dialog.l) {
                TypedArray attrs = dialog.getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                // When the theme does not define the attribute, the default of true lets the click
                // cancel the dialog.
                dialog.k = attrs.getBoolean(0, true);
                // TypedArray instances are pooled and must be recycled after reading.
                attrs.recycle();
                // Setting l means later clicks reuse k and skip the theme lookup.
                dialog.l = true;
            }
            if (dialog.k) {
                dialog.cancel();
            }
        }
    }
}
