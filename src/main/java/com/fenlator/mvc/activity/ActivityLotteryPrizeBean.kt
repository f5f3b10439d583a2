package com.fenlator.mvc.activity

import androidx.annotation.Keep as BeanModel

/**
 * All fields are nullable; rewardValue is a String whatever rewardType says.
 */
@BeanModel
data class ActivityLotteryPrizeBean(
  val prizeId: Long? = null,
  val poolId: Long? = null,
  val prizeCode: String? = null,
  val prizeName: String? = null,
  val rewardType: String? = null,
  val rewardValue: String? = null,
)
