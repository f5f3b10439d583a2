package com.fenlator.mvc.discover.home

import me.wcy.router.CRouter as ArouterHelper

class BuyVipAction(
    private val fragment: HomeFragment
) : () -> Unit {
    /**
     * requireContext throws if the fragment is detached when this runs.
     */
    override fun invoke() {
        ArouterHelper.instance.newRoute(fragment.requireContext())
            .setPath("/buy/vip")
            .navigate()
    }
}
