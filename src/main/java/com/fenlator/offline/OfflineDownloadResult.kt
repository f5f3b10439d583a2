/*
 * Carries a download's outcome; assets default to empty and errorMessage to null.
 */
package com.fenlator.offline

data class OfflineDownloadResult(
    val success: Boolean,
    val assets: List<OfflineLocalAsset> = emptyList(),
    val errorMessage: String? = null,
)
