package com.fenlator.utils

import android.content.Context
import me.wcy.router.CRouter

/**
 * Opening a route path, written from its callers.
 */
object PageRouter {
    /** Opens the page registered for [path], e.g. "/coupon/list". */
    @JvmStatic
    fun open(context: Context, path: String) {
        val builder = CRouter.with(context)
        builder.url(path)
        builder.start()
    }
}
