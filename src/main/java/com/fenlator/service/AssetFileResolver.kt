/*
 * Returns an asset's downloaded file, or null if its path is blank or the file is missing or too
 * short.
 */
package com.fenlator.service

import app.offline.OfflineAssetEntity
import java.io.File

object AssetFileResolver {
    fun toCachedFile(asset: OfflineAssetEntity): File? {
        val localPath = asset.localPath.takeIf { it.isNotBlank() } ?: return null
        val file = File(localPath)
        // A recorded size of zero still rejects an empty file, because at least one byte is
        // required.
        val expectedSize = asset.fileSize.coerceAtLeast(1L)
        return file.takeIf { it.isFile && it.length() >= expectedSize }
    }
}
