/*
 * One prize in a pool, tied to it by poolId, with reward type and value both held as strings.
 */
package com.fenlator.mvc.activity

import androidx.annotation.Keep

@Keep
data class ActivityLotteryPrizeBean(
  val prizeId: Long? = null,
  val poolId: Long? = null,
  val prizeCode: String? = null,
  val prizeName: String? = null,
  val rewardType: String? = null,
  val rewardValue: String? = null,
)
