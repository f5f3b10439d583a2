package com.fenlator.utils

import android.content.Context
import me.wcy.router.CRouter as Router

/**
 * Opening a route path, written from its callers.
 */
object PageRouter {
    /** Opens the page registered for [path], e.g. "/coupon/list". */
    @JvmStatic
    fun open(context: Context, path: String) {
        val builder = Router.with(context)
        builder.url(path)
        builder.start()
    }
}
