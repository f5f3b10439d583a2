/*
 * Declares a suspend extension on PlayDramaBuyCoinPopup whose body is empty, so a call returns
 * immediately.
 */
package com.fenlator.ui.popup

internal suspend fun PlayDramaBuyCoinPopup.observeProductListCoroutine() {
}
