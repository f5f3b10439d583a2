package com.fenlator.main

import androidx.concurrent.futures.a_2

class NoticeRouteAction(
    private val activity: MainActivity
) : () -> Unit {
    /**
     * Ignores any item and always uses the one fixed system notice path.
     */
    override fun invoke() {
        a_2.m(activity, "/system/notice")
    }
}
