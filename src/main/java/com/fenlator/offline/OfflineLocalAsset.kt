/*
 * Record of one asset's source URL, local path, order, type and size.
 */
package com.fenlator.offline

data class OfflineLocalAsset(
    val sourceUrl: String,
    val localPath: String,
    val sortIndex: Int,
    val mimeType: String,
    val fileSize: Long
)
