package com.fenlator.main.account

import android.view.View
import app.adapter4.IssueMessageAdapter
import com.lxj.xpopup.core.BasePopupView
import listener.OnPopupClickListener

/**
 * Told of a click in, or the closing of, a popup that a list opened; kind picks the owner, target
 * is it (2: the feedback chat's enlarged image, which the rows may open again once it is gone).
 */
class PopupClickHandler(private val kind: Int, private val target: Any) : OnPopupClickListener {
    override fun onPopupClick(popup: BasePopupView, position: Int, view: View?, data: Any?) {
        when (kind) {
            2 -> (target as IssueMessageAdapter).imagePopup = null
        }
    }
}
