/*
 * Route action that opens /system/notice, the same route NoticeRouteAction opens.
 */
package com.fenlator.main

import com.fenlator.utils.PageRouter

class SystemNoticeRouteAction(
    private val activity: MainActivity
) : () -> Unit {
    override fun invoke() {
        PageRouter.open(activity, "/system/notice")
    }
}
