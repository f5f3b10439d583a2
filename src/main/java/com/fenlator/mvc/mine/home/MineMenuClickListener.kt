/*
 * Routes a click on a mine-screen menu entry to host.openMenu: kind 0 opens the profile menu with
 * a logout action, and any other kind opens the customer-service menu with a fixed-entry action.
 */
package com.fenlator.mvc.mine.home

import android.view.View

class MineMenuClickListener(
    private val host: MineFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> host.openMenu(
                type = MineFragment.MineMenuType.PROFILE,
                codeName = "mine:profile",
                action = MineLogoutAction(host),
            )

            else -> host.openMenu(
                type = MineFragment.MineMenuType.CUSTOMER_SERVICE,
                codeName = "mine:customer-service",
                action = MineFixedEntryAction(host),
            )
        }
    }
}
