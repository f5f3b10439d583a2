/*
 * Result of one draw: the drawn record and the chances left, both possibly null.
 */
package com.fenlator.mvc.activity

import androidx.annotation.Keep

@Keep
data class ActivityLotteryDrawResultBean(
  val record: ActivityLotteryRecordBean? = null,
  val remainingChance: Int? = null,
)
