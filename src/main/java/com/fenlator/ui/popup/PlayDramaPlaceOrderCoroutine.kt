/*
 * Unlocks an episode with coins through the popup's view model. On success, or on code 3007, it
 * shows a toast, reports true to jiesuoCallBack when that has been set, and dismisses the popup.
 * When isCoinInsufficientError says coins are short, it opens the coin purchase popup. Any other
 * failure shows the server message or a generic retry text and leaves the popup open.
 */
package com.fenlator.ui.popup

import com.fenlator.R
import com.fenlator.ext.checkTagDebug
import com.fenlator.ext.checkTagInfo
import com.fenlator.ext.showToast
import app.model3.PlaceOrderBody
import kotlin.coroutines.cancellation.CancellationException

/**
 * 使用金币下单解锁，并根据结果提示、回调或展示充币弹框
 *
 * @param placeOrderBody 构建上游订单信息
 */
suspend fun PlayDramaUseCoinPopup.placeCoinOrder(placeOrderBody: PlaceOrderBody) {
    try {
        // A null result takes the failure path, and its null code falls through to the else branch
        // below.
        PlayDramaUseCoinPopup.viewModelOf(this).doCoinPayment(hostContext, placeOrderBody).let { result ->
            if (result != null && result.isSuccess()) {
                checkTagDebug(TAG) { "[placeCoinOrder] Coin payment succeeded" }
                showToast(hostContext.getString(R.string.str_unlock_success))
                // jiesuoCallBack is lateinit, so it is only called once its initialization is
                // confirmed.
                if (isJiesuoCallBackInitialized) {
                    jiesuoCallBack.onResult(true)
                }
                dismiss()
                // Returning here keeps a success from also entering the error-code handling.
                return
            } else {
                checkTagInfo(TAG) { "[placeCoinOrder] Coin payment failed" }
            }

            when (val code = result?.code) {
                3007 -> {
                    showToast(hostContext.getString(R.string.str_have_unlocked))
                    if (isJiesuoCallBackInitialized) {
                        jiesuoCallBack.onResult(true)
                    }
                    dismiss()
                }
                else -> {
                    when {
                        isCoinInsufficientError(code, result?.msg) -> {
                            // 余额不足，展示充币弹框
                            showCoinBuyPopup()
                            return
                        }
                        else -> showToast(result?.msg ?: kotlin.run {
                            hostContext.getString(R.string.str_unlock_failed_retry)
                        })
                    }
                }
            }
        }
    } catch (e: Exception) {
        // Cancellation is rethrown so the coroutine's cancellation still propagates.
        if (e is CancellationException) throw e
        // Any other exception is logged and shown with its message; the popup is not dismissed.
        checkTagInfo(TAG) { "[placeCoinOrder] ${e.message}" }
        showToast(hostContext.getString(R.string.str_unlock_failed_detailed, e.message ?: ""))
    }
}
