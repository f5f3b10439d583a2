package com.fenlator.offline

import app.offline.OfflineTaskEntity

/**
 * One title on the offline page: its cached tasks with their summaries (by task id) and the totals
 * over them. typeText names the kind of entries, e.g. episodes or chapters.
 */
data class OfflineCacheGroup(
    val businessType: Int,
    val businessId: Long,
    val title: String,
    val typeText: String,
    val tasks: List<OfflineTaskEntity>,
    val summaries: Map<String, OfflineCacheSummary>,
    val finishedCount: Int,
    val totalCount: Int,
    val progress: Int,
    val downloadedBytes: Long,
)
