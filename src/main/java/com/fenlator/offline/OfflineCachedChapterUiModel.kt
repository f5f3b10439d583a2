/*
 * Display data for one offline chapter row: the task, its labels, progress and whether it opens.
 */
package com.fenlator.offline

import app.offline.OfflineTaskEntity

data class OfflineCachedChapterUiModel(
    val task: OfflineTaskEntity,
    val title: String,
    val meta: String,
    val readProgressText: String,
    val sizeText: String,
    val progress: Int,
    val canOpen: Boolean,
)
