/*
 * Draws from a lottery pool, toasts the outcome, and reloads the activity center only after a
 * successful draw.
 */
package com.fenlator.mvc.activity

import com.blankj.utilcode.util.ToastUtils
import device.DeviceIdHelper
import app.profile.RegionConfig

suspend fun ActivityCenterFragment.drawLotteryCoroutine(poolCode: String) {
    run catch@{
        val res = runCatching {
            ActivityApi.api.drawLottery(
                ActivityLotteryDrawBody(
                    RegionConfig.siteId,
                    poolCode,
                    "android",
                    "standard",
                    "com.fenlator",
                    DeviceIdHelper.getChannelId(),
                    "100",
                )
            )
        }.getOrElse {
            // Exceptions from the request end here, showing their message or a default.
            ToastUtils.showShort(it.message ?: "抽奖失败")
            return@catch
        }
        // Codes other than 200 are failures, and the labeled return skips the reload.
        if (res.code != 200) {
            ToastUtils.showShort(res.msg ?: "抽奖失败")
            return@catch
        }
        ToastUtils.showShort("抽中" + (res.data?.record?.prizeName ?: "奖励"))
        loadActivityCenter()
    }
}
