/*
 * Opens the /buy/vip route using the fragment's context; BannerClickHandler passes it as the
 * onLogin callback of openLogin.
 */
package com.fenlator.mvc.discover.home

import me.wcy.router.CRouter

class BuyVipAction(
    private val fragment: HomeFragment
) : () -> Unit {
    override fun invoke() {
        CRouter.instance.newRoute(fragment.requireContext())
            .setPath("/buy/vip")
            .navigate()
    }
}
