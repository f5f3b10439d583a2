/*
 * Holds one task's progress and reward state as decoded from the server. Every field defaults to
 * null, so absent JSON keys stay null.
 */
package com.fenlator.mvc.activity

import androidx.annotation.Keep

@Keep
/**
 * 任务的状态信息。
 */
data class ActivityTaskStatusBean(
    val campaignId: Long? = null,
    val taskId: Long? = null,
    val taskCode: String? = null,
    val cycleKey: String? = null,
    val progressValue: Int? = null,
    val targetValue: Int? = null,
    val progressStatus: Int? = null,
    val rewardStatus: Int? = null,
)
