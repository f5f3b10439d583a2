/*
 * Holds one lottery record's draw, pool and prize values; every field is nullable and defaults to
 * null.
 */
package com.fenlator.mvc.activity

import androidx.annotation.Keep

/**
 * Code shrinking must not remove or rename this class.
 */
@Keep
data class ActivityLotteryRecordBean(
    val lotteryRecordId: Long? = null,
    val drawNo: String? = null,
    val poolCode: String? = null,
    val prizeName: String? = null,
    val rewardType: String? = null,
    val rewardValue: String? = null,
    val rewardStatus: Int? = null,
)
