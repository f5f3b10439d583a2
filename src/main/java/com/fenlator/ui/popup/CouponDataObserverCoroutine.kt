/*
 * Holds a PlayDramaBuyVipPopup reference, but invokeSuspend has an empty body.
 */
package com.fenlator.ui.popup

internal class CouponDataObserverCoroutine(
    private val popup: PlayDramaBuyVipPopup
) {
    fun invokeSuspend() {
    }
}
