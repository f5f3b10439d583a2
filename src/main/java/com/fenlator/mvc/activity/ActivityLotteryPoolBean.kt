/*
 * A lottery pool with its prizes; every field is nullable and defaults to null, so each needs a
 * null check.
 */
package com.fenlator.mvc.activity

import androidx.annotation.Keep

@Keep
data class ActivityLotteryPoolBean(
  val poolId: Long? = null,
  val siteId: Long? = null,
  val campaignId: Long? = null,
  val poolCode: String? = null,
  val poolName: String? = null,
  val remainingChance: Int? = null,
  val prizes: List<ActivityLotteryPrizeBean>? = null,
)
