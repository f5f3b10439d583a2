/*
 * Holds activity center data: site and client fields plus optional lists of campaigns, tasks,
 * rewards and task statuses, each nullable and null by default.
 */
package com.fenlator.mvc.activity

import androidx.annotation.Keep

@Keep
data class ActivityCenterBean(
    val siteId: Long? = null,
    val clientType: String? = null,
    val appBrand: String? = null,
    val packageName: String? = null,
    val campaigns: List<ActivityCampaignBean>? = null,
    val tasks: List<ActivityTaskBean>? = null,
    val rewards: List<ActivityRewardBean>? = null,
    val taskStatuses: List<ActivityTaskStatusBean>? = null,
)
