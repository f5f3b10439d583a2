package com.fenlator.main

import com.fenlator.utils.PageRouter

class OpenCouponListAction(private val activity: MainActivity) : Function0<Unit> {
    override fun invoke() {
        // Passes this activity and the coupon list path to PageRouter.open.
        PageRouter.open(activity, "/coupon/list")
    }
}
