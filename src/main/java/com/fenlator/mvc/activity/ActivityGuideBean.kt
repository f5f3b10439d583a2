/*
 * Holds one guide or popup entry as an immutable data class with no logic of its own. Every
 * property is nullable and defaults to null, so an instance can be built with any subset of
 * values. Several properties carry overlapping kinds of content, such as subtitle and subTitle,
 * and nothing here chooses between them.
 */
package com.fenlator.mvc.activity

import androidx.annotation.Keep

/**
 * Keeps the class and its members from being removed or renamed during code shrinking, so code
 * that depends on these property names still finds them.
 */
@Keep
data class ActivityGuideBean(
    val popupId: Long? = null,
    val guideId: Long? = null,
    val id: Long? = null,
    val campaignId: Long? = null,
    val scene: String? = null,
    val displayType: String? = null,
    val title: String? = null,
    val popupTitle: String? = null,
    val subtitle: String? = null,
    val subTitle: String? = null,
    val desc: String? = null,
    val imageUrl: String? = null,
    val picUrl: String? = null,
    val coverUrl: String? = null,
    val primaryText: String? = null,
    val btnText: String? = null,
    val secondaryText: String? = null,
    val cancelText: String? = null,
    val actionType: String? = null,
    val type: String? = null,
    val actionValue: String? = null,
    val routePath: String? = null,
    val url: String? = null,
    val routeKey: String? = null,
    val taskId: Long? = null,
    val cycleKey: String? = null,
    val poolCode: String? = null,
    val frequencyType: String? = null,
    val frequencyKey: String? = null,
    val priority: Int? = null,
    val trackingNo: String? = null,
    val isOpen: Boolean? = null,
    val status: Int? = null,
    val source: String? = null
)
