package com.fenlator.main

import androidx.concurrent.futures.a_2

class OpenBuyVipPageAction(private val activity: MainActivity) : Function0<Unit> {
    override fun invoke() {
        // Uses the same path as OpenBuyVipAction; change both together.
        a_2.m(activity, "/buy/vip")
    }
}
