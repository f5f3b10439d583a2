/*
 * Claims a task's reward, passing the status's cycle key when a status is given, toasts the
 * outcome, and reloads the activity center only on success.
 */
package com.fenlator.mvc.activity

import com.blankj.utilcode.util.ToastUtils
import device.DeviceIdHelper
import app.profile.RegionConfig

suspend fun ActivityCenterFragment.receiveTaskCoroutine(taskId: Long, status: ActivityTaskStatusBean?) {
    run catch@{
        val res = runCatching {
            ActivityApi.api.receiveTask(
                ActivityTaskReceiveBody(
                    RegionConfig.siteId,
                    taskId,
                    status?.cycleKey,
                    "android",
                    "standard",
                    "com.fenlator",
                    DeviceIdHelper.getChannelId(),
                    "100",
                )
            )
        }.getOrElse {
            // Exceptions from the request stop here with their message or a default toast.
            ToastUtils.showShort(it.message ?: "领取失败")
            return@catch
        }
        // Non-200 codes also stop before the reload.
        if (res.code != 200) {
            ToastUtils.showShort(res.msg ?: "领取失败")
            return@catch
        }
        ToastUtils.showShort("奖励已领取")
        loadActivityCenter()
    }
}
