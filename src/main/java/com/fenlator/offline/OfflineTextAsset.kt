/*
 * Named text content with its MIME type, plain text by default.
 */
package com.fenlator.offline

data class OfflineTextAsset(
    val fileName: String,
    val content: String,
    val mimeType: String = "text/plain"
)
