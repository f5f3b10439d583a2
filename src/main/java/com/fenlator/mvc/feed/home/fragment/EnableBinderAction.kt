/*
 * A reusable function object that enables any feed item binder it is applied to, shared as
 * ENABLE_BINDER.
 */
package com.fenlator.mvc.feed.home.fragment

import com.fenlator.mvc.feed.home.itembinder.FeedItemBinder

class EnableBinderAction : (FeedItemBinder) -> Unit {
    override fun invoke(binder: FeedItemBinder) {
        binder.setEnabled(true)
    }

    companion object {
        val ENABLE_BINDER = EnableBinderAction()
    }
}
