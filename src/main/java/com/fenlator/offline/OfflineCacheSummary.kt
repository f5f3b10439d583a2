/*
 * A snapshot of one offline key's task and stored assets, where the default values mean nothing is
 * stored.
 */
package com.fenlator.offline

data class OfflineCacheSummary(
    val key: OfflineAssetKey,
    val title: String = "",
    val status: String = "",
    val progress: Int = 0,
    val totalCount: Int = 0,
    val finishedCount: Int = 0,
    val assetCount: Int = 0,
    val downloadedBytes: Long = 0,
    val errorMessage: String = ""
) {
    /** The readers' names: a finished task, its files and finished files. */
    val isCompleted: Boolean get() = status == DownloadStatus.COMPLETED.name
    val fileCount: Int get() = assetCount
    val completedCount: Int get() = finishedCount

    /**
     * Needs both at least one file and a positive byte total, so files that all have size 0 count
     * as no data.
     */
    fun hasDownloadedData(): Boolean = assetCount > 0 && downloadedBytes > 0L
}
