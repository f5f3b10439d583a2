/*
 * Holds a PlayDramaBuyVipPopup reference, but invokeSuspend has an empty body.
 */
package com.fenlator.ui.popup

internal class ProductCouponListObserverCoroutine(
    private val popup: PlayDramaBuyVipPopup
) {
    fun invokeSuspend() {
    }
}
