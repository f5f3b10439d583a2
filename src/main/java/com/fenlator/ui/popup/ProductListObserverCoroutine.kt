/*
 * Holds a PlayDramaBuyVipPopup reference, but invokeSuspend has an empty body.
 */
package com.fenlator.ui.popup

internal class ProductListObserverCoroutine(
    private val popup: PlayDramaBuyVipPopup
) {
    fun invokeSuspend() {
    }
}
