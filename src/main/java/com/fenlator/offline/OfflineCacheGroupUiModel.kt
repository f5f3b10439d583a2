/*
 * Holds one title's offline tasks for display, with per-key summaries, finished and total counts,
 * progress and downloaded bytes.
 */
package com.fenlator.offline

import app.offline.OfflineTaskEntity

data class OfflineCacheGroupUiModel(
    val businessType: Int,
    val businessId: Long,
    val title: String,
    val typeText: String?,
    val tasks: List<OfflineTaskEntity>,
    val summaries: Map<String, OfflineCacheSummary>,
    val finishedCount: Int,
    val totalCount: Int,
    val progress: Int,
    val downloadedBytes: Long
)
