package com.fenlator.mvc.mine.home

import me.wcy.router.CRouter

/** The Mine tab's coin balance: opens the purchase page on its coin top-up (as the drawer's "/goods-frog-coin"). */
class OpenVipAction(private val fragment: MineFragment) : () -> Unit {
    override fun invoke() {
        CRouter.builder(fragment.requireContext()).apply {
            path("/buy/vip")
            intent.putExtra("showType", "coin")
            navigate()
        }
    }
}
