package com.fenlator.main

import androidx.concurrent.futures.a_2

class OpenCouponListAction(private val activity: MainActivity) : Function0<Unit> {
    override fun invoke() {
        // Passes this activity and the coupon list path to a_2.m.
        a_2.m(activity, "/coupon/list")
    }
}
