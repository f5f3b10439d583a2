/*
 * Joins a lottery with the action's params, or an empty JSON object when there is no action. On
 * code 200 it reports "lottery_join_success" attribution; on other codes or a thrown error it
 * clears that attribution. It then shows a toast.
 */
package com.fenlator.mvc.home.v3

import com.blankj.utilcode.util.ToastUtils
import com.fenlator.mvc.discover.DiscoverApi
import com.google.gson.JsonObject
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun HomeV3Fragment.quickNavLotteryJob(action: HomeV3NavAction?) {
    // This is captured up front because requireContext throws after detach, and the failure branch
    // still needs a context.
    val appContext = requireContext().applicationContext
    runCatching {
        DiscoverApi.service.startLottery(action?.params ?: JsonObject())
    }.onSuccess { response ->
        if (response.code == 200) {
            HomeV3QuickNavAttribution.reportSuccess(requireContext(), "lottery_join_success")
        } else {
            HomeV3QuickNavAttribution.clearAttribution(requireContext(), "lottery_join_success")
        }
        // The lottery title is shown only on code 200 when it is not blank. Otherwise a non-blank
        // server msg is used, and otherwise a generic success or failure text chosen by code.
        ToastUtils.showShort(
            response.data?.title
                ?.takeIf { response.code == 200 && it.isNotBlank() }
                ?.let { "抽奖成功：$it" }
                ?: response.msg?.takeIf { it.isNotBlank() }
                ?: if (response.code == 200) "抽奖成功" else "抽奖失败"
        )
    }.onFailure {
        HomeV3QuickNavAttribution.clearAttribution(appContext, "lottery_join_success")
        // Cancellation clears attribution and then propagates instead of toasting.
        if (it is CancellationException) throw it
        ToastUtils.showShort("抽奖失败")
    }
}
