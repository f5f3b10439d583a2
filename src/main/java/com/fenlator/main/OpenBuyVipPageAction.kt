/*
 * When invoked, opens the /buy/vip route through PageRouter from the activity.
 */
package com.fenlator.main

import com.fenlator.utils.PageRouter

class OpenBuyVipPageAction(private val activity: MainActivity) : Function0<Unit> {
    override fun invoke() {
        PageRouter.open(activity, "/buy/vip")
    }
}
