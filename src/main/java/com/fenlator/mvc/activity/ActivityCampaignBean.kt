package com.fenlator.mvc.activity

import androidx.annotation.Keep

/**
 * 活动计划信息
 */
@Keep
data class ActivityCampaignBean(
    val campaignId: Long? = null,
    val campaignCode: String? = null,
    val campaignName: String? = null,
    val campaignType: String? = null,
    val clientScope: String? = null,
    val appBrand: String? = null,
    val packageScope: String? = null,
    val packageName: String? = null,
    val priority: Int? = null,
    val status: Int? = null,
    val startTime: String? = null,
    val endTime: String? = null,
    val remark: String? = null
)
