/*
 * Holds invite counts, defaulting to zero, plus an optional list of recent records.
 */
package com.fenlator.mvc.activity

import androidx.annotation.Keep

@Keep
data class ActivityInviteSummaryBean(
    val registeredCount: Long = 0,
    val paidCount: Long = 0,
    val recentRecords: MutableList<ActivityInviteRecordBean>? = null,
)
