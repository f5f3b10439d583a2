/*
 * A click handler that ignores the view and does nothing.
 */
package com.fenlator.common.dialog.songmenu

import android.view.View

object NoOpClickListener : (View) -> Unit {
    override fun invoke(view: View) {
    }
}
