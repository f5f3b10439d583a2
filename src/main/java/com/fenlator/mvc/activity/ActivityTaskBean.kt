/*
 * Holds one task's values (trigger, cycle, reward mode, action, route, sort and status); every
 * field is nullable and defaults to null, so an instance can omit any of them.
 */
package com.fenlator.mvc.activity

import androidx.annotation.Keep

/**
 * Code shrinking must not remove or rename this class.
 */
@Keep
data class ActivityTaskBean(
    val taskId: Long? = null,
    val campaignId: Long? = null,
    val taskCode: String? = null,
    val taskName: String? = null,
    val triggerEvent: String? = null,
    val taskCycle: String? = null,
    val rewardMode: String? = null,
    val actionType: String? = null,
    val actionValue: String? = null,
    val routeKey: String? = null,
    val routePath: String? = null,
    val sort: Int? = null,
    val status: Int? = null,
    val remark: String? = null,
)
