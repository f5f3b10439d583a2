/*
 * Holds one reward's values, tied to a campaign and task by id; every field is nullable,
 * defaulting to null.
 */
package com.fenlator.mvc.activity

import androidx.annotation.Keep

@Keep
data class ActivityRewardBean(
    val rewardId: Long? = null,
    val campaignId: Long? = null,
    val taskId: Long? = null,
    val rewardCode: String? = null,
    val rewardName: String? = null,
    val rewardType: String? = null,
    val rewardValue: String? = null,
    val rewardConfig: String? = null,
)
