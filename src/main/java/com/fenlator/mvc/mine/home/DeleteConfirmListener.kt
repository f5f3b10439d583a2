/*
 * Handles clicks on the delete popup for HistoryFragment2. Every click clears the fragment's
 * tipsPopup so a new popup can open, and action id 100002 removes the records it holds.
 */
package com.fenlator.mvc.mine.home

import android.view.View
import com.lxj.xpopup.core.BasePopupView
import app.model4.HomeInfoBean
import listener.OnPopupClickListener

class DeleteConfirmListener(
    private val fragment: HistoryFragment2,
    private val items: ArrayList<HomeInfoBean>
) : OnPopupClickListener {
    override fun onPopupClick(popupView: BasePopupView, actionId: Int, view: View?, data: Any?) {
        fragment.tipsPopup = null
        if (actionId == 100002) {
            fragment.removeHistoryItems(items)
        }
    }
}
