/*
 * Declares a suspend extension on PlayDramaBuyCoinPopup with an empty body, so calling it returns
 * at once.
 */
package com.fenlator.ui.popup

internal suspend fun PlayDramaBuyCoinPopup.observeProductCouponListCoroutine() {
}
