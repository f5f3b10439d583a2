/*
 * Error handler for the find page: it casts its argument to Throwable, shows the content and then
 * the message, and stops a HomeFragment's refresh.
 */
package com.fenlator.ext

import base.BaseView
import com.fenlator.mvc.discover.home.HomeFragment

class FindErrorCallback constructor(private val view: BaseView?) : (Any?) -> Unit {
    override fun invoke(t: Any?) {
        // An argument that is not a Throwable throws ClassCastException.
        val throwable = t as Throwable
        view?.showContent()
        throwable.message
        view?.showError(throwable.message ?: "Unknown error")
        if (view is HomeFragment) {
            view.stopRefresh()
        }
    }
}
