/*
 * Calls the sign-in service and rewrites the guide popup with the outcome: a title, a detail line,
 * and one enabled button that now only dismisses. A failed call clears loading and toasts instead.
 */
package com.fenlator.mvc.activity

import androidx.core.view.isVisible
import com.blankj.utilcode.util.ToastUtils
import com.fenlator.databinding.PopupActivityGuideBinding
import com.fenlator.mvc.discover.DiscoverApi

suspend fun handlePopupSignIn(popup: ActivityGuidePopup) {
    val signInResult = runCatching { DiscoverApi.service.signIn() }
    val res = signInResult.getOrNull()
    if (res != null) {
        val success = res.code == 200 && (res.data?.success ?: false)
        val title = if (success) "签到成功" else "今日已签到"
        val detail =
            res.msg?.takeUnless {
                it.isBlank() || it == "操作成功"
            } ?: if (success) "签到奖励已到账" else "明天再来继续签到吧"
        val b = popup.binding as PopupActivityGuideBinding
        b.stepFourText.text = title
        b.stepThreeText.text = detail
        b.stepOneText.isEnabled = true
        b.stepOneText.text = "我知道了"
        b.stepTwoText.isVisible = false
        popup.onPrimaryClick = dismissPopupOnClick
    }
    if (signInResult.isFailure) {
        popup.setPrimaryLoading(false)
        ToastUtils.showShort("签到失败，请稍后重试")
    }
}
