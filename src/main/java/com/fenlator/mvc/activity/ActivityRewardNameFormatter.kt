/*
 * Builds a reward's display label, localizes currency wording, and appends the reward value after
 * a space when it is not blank.
 */
package com.fenlator.mvc.activity

import com.fenlator.common.CurrencyUtil

class ActivityRewardNameFormatter(
    private val fragment: ActivityCenterFragment,
) : (ActivityRewardBean) -> String {

    override fun invoke(bean: ActivityRewardBean): String {
        val rewardType = bean.rewardType
        // A blank name falls back to a per-type label: paid currency shows only where supported,
        // unknown types show the raw type, and a null type gives an empty string.
        val n = bean.rewardName?.takeIf { it.isNotBlank() } ?: when (rewardType) {
            "coupon" -> "优惠券"
            "svip_days" -> "SVIP天数"
            "frog_coin" -> if (CurrencyUtil.isSupportsPaidCurrency()) CurrencyUtil.getCurrencyName() else ""
            "vip_days" -> "VIP天数"
            "lottery_chance" -> "抽奖资格"
            else -> rewardType
        } ?: ""
        val localized = CurrencyUtil.localizeCurrency(n)
        return when { bean.rewardValue?.isNotBlank() == true -> "$localized ${bean.rewardValue}"; else -> localized }
    }
}
