/*
 * Sends a click to one of three drawer actions chosen by actionType: 0 runs the system notice
 * route, 1 asks the user to confirm logout, and any other value opens the invitation action.
 */
package com.fenlator.main

import android.view.View
import com.fenlator.R

class ConfirmClickListener(
    private val activity: MainActivity,
    private val actionType: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (actionType) {
            0 -> activity.runDrawerAction(false, SystemNoticeRouteAction(activity))
            1 -> {
                val string = activity.getString(R.string.user_logout_confirm)
                top.wangchenyan.common.ext.d_2.b(activity, null, string, LogoutAction(activity), 253)
            }
            else -> activity.runDrawerAction(true, OpenInvitationAction(activity))
        }
    }
}
