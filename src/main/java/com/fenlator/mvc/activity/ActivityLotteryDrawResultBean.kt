package com.fenlator.mvc.activity

import androidx.annotation.Keep as BeanModel

/**
 * Both fields default to null, so either may be absent.
 */
@BeanModel
data class ActivityLotteryDrawResultBean(
  val record: ActivityLotteryRecordBean? = null,
  val remainingChance: Int? = null,
)
