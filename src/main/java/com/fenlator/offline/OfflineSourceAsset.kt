/*
 * One source asset's URL, sort position and MIME type.
 */
package com.fenlator.offline

data class OfflineSourceAsset(
    val sourceUrl: String,
    val sortIndex: Int,
    val mimeType: String
)
