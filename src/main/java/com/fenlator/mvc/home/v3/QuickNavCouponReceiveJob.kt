/*
 * Claims a coupon through the discover service. On code 200 it reports "coupon_receive_success"
 * attribution; on any other code or on a thrown error it clears that attribution. It then shows a
 * toast with the outcome.
 */
package com.fenlator.mvc.home.v3

import com.blankj.utilcode.util.ToastUtils
import com.fenlator.mvc.discover.DiscoverApi
import com.google.gson.JsonObject
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun HomeV3Fragment.quickNavCouponReceiveJob(params: JsonObject) {
    // The application context is captured before the call so the failure path can still clear
    // attribution without calling requireContext, which throws once the fragment is detached.
    val appContext = requireContext().applicationContext
    runCatching {
        DiscoverApi.service.receiveCoupon(params)
    }.onSuccess { response ->
        if (response.code == 200) {
            HomeV3QuickNavAttribution.reportSuccess(requireContext(), "coupon_receive_success")
        } else {
            HomeV3QuickNavAttribution.clearAttribution(requireContext(), "coupon_receive_success")
        }
        // Toast text priority is the coupon name (only on code 200 and when not blank), then a
        // non-blank server msg, then generic text chosen by code. For example, code 500 with a
        // coupon name and blank msg shows the failure text.
        ToastUtils.showShort(
            response.data?.couponName
                ?.takeIf { response.code == 200 && it.isNotBlank() }
                ?.let { "领取成功：$it" }
                ?: response.msg?.takeIf { it.isNotBlank() }
                ?: if (response.code == 200) "领取成功" else "领取失败"
        )
    }.onFailure {
        HomeV3QuickNavAttribution.clearAttribution(appContext, "coupon_receive_success")
        // Attribution is cleared even on cancellation, then the cancellation is rethrown so
        // runCatching does not swallow it and no failure toast appears.
        if (it is CancellationException) throw it
        ToastUtils.showShort("领取失败")
    }
}
