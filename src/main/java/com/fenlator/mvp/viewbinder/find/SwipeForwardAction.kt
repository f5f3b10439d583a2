/*
 * Swipes the binder forward on its current holder and item, and does nothing while either is null.
 */
package com.fenlator.mvp.viewbinder.find

class SwipeForwardAction(private val binder: FindViewBinder) : () -> Unit {
    override fun invoke() {
        binder.holder?.let { holder ->
            binder.item?.let { item ->
                binder.swipeForward(holder, item)
            }
        }
    }
}
