/*
 * Builds a lottery prize's display label and localizes any currency wording in it.
 */
package com.fenlator.mvc.activity

import com.fenlator.common.CurrencyUtil

class ActivityLotteryPrizeNameFormatter(
    private val fragment: ActivityCenterFragment,
) : (ActivityLotteryPrizeBean) -> String {

    override fun invoke(bean: ActivityLotteryPrizeBean): String {
        // A blank value or type "thanks" gives the bare name; otherwise it is name, space, value.
        val s = when { bean.rewardValue.isNullOrBlank() || bean.rewardType == "thanks" -> bean.prizeName.orEmpty(); else -> "${bean.prizeName.orEmpty()} ${bean.rewardValue}" }
        return CurrencyUtil.localizeCurrency(s)
    }
}
