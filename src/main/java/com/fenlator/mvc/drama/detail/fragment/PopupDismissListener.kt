/*
 * When the popup closes, clears the fragment's popup-showing flag and drops its popupWindow
 * reference, so the dismissed window is no longer held.
 */
package com.fenlator.mvc.drama.detail.fragment

import android.widget.PopupWindow

class PopupDismissListener(
    private val fragment: DramaEpisodeListFragment,
) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        fragment.setPopupShowing(false)
        fragment.popupWindow = null
    }
}
