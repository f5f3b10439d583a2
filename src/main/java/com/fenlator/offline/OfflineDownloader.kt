/*
 * Turns offline assets into files on disk and into the records that describe them. Each local file
 * path is built from the asset key and an MD5 of the source URL, so the same URL for the same
 * chapter always maps to the same file. downloadFile either copies a local path or streams an HTTP
 * body into a temporary file and then moves it into place. Cancelling the coroutine aborts the
 * request. buildTaskRecord and validateRequest prepare and check the task rows that go to the
 * repository.
 */
package com.fenlator.offline

import app.offline.OfflineTaskEntity
import com.fenlator.FmApp
import com.fenlator.net.HttpClientHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.security.MessageDigest
import kotlin.coroutines.coroutineContext

class OfflineDownloader(
    val repository: OfflineCacheRepository = OfflineCacheRepository(),
    val client: OkHttpClient = HttpClientHolder.client
) {

    /**
     * Example: task "t", sort index 3 and any URL give "t_3_" followed by 32 hex characters.
     */
    internal fun buildFileKey(taskId: String, asset: OfflineSourceAsset): String {
        return "${taskId}_${asset.sortIndex}_${md5Hex(asset.sourceUrl)}"
    }

    internal fun resolveLocalFile(key: OfflineAssetKey, asset: OfflineSourceAsset): File {
        // getExternalFilesDir returns null when external storage is unavailable, so files then go
        // under internal storage.
        val base = FmApp.context.getExternalFilesDir("offline") ?: FmApp.context.filesDir
        // A member/<id>/ prefix is added only for a positive user id, and ids of zero or less
        // share the plain tree.
        val userDirectory = key.ownerUserId.takeIf { it > 0L }?.let { "member/$it/" }.orEmpty()
        val relativeDirectory = userDirectory + key.assetKind.value + "/" +
            key.businessType + "/" +
            key.businessId + "/" +
            key.chapterId
        val directory = File(base, relativeDirectory)
        if (!directory.exists()) {
            directory.mkdirs()
        }
        // The extension is taken from the last path segment after the query and fragment are
        // removed. For example, ".../img.JPG?x=1" gives "jpg", while ".../file" or an extension of
        // six or more characters falls back to "bin".
        val extension = asset.sourceUrl.substringBefore('?').substringBefore('#')
            .substringAfterLast('/', "")
            .substringAfterLast('.', "")
            .lowercase()
            .takeIf { it.length in 2..5 && it.all(Char::isLetterOrDigit) }
            ?: "bin"
        val fileName = asset.sortIndex.toString() + "_" + md5Hex(asset.sourceUrl) + "." + extension
        return File(directory, fileName)
    }

    /**
     * MD5 always yields 16 bytes, so the result is 32 hex characters.
     */
    private fun md5Hex(input: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(input.toByteArray())
        return digest.joinToString(separator = "", transform = HexByteFormatter)
    }

    internal suspend fun downloadFile(url: String, targetFile: File) {
        // The coroutine is checked before any work and again after each blocking step, so a
        // cancelled job stops between steps.
        coroutineContext.ensureActive()
        // Absolute paths are local files and are copied instead of downloaded
        if (url.startsWith("/")) {
            File(url).copyTo(targetFile, overwrite = true)
            coroutineContext.ensureActive()
            return
        }

        val request = Request.Builder()
            .url(url)
            .build()
        val tempFile = File(targetFile.parentFile, targetFile.name + ".download")
        val call = client.newCall(request)
        // When the job completes or is cancelled the OkHttp call is cancelled, which makes the
        // blocking execute or body read fail instead of running on.
        val cancelHandle = coroutineContext[Job]?.invokeOnCompletion {
            call.cancel()
        }
        try {
            call.execute().use { response ->
                coroutineContext.ensureActive()
                if (!response.isSuccessful) {
                    // This throws before the temporary file is opened, so there is nothing to
                    // clean up on a non-2xx status.
                    error("download failed: ${response.code}")
                }
                try {
                    tempFile.outputStream().use { output ->
                        response.body!!.source().inputStream().use { input ->
                            input.copyTo(output, 8 * 1024)
                        }
                    }
                    coroutineContext.ensureActive()
                    // The target is removed first because renameTo may fail when the destination
                    // already exists.
                    if (targetFile.exists()) {
                        targetFile.delete()
                    }
                    // If the rename fails, for example across filesystems, the code copies the
                    // file and then deletes the temporary copy.
                    if (!tempFile.renameTo(targetFile)) {
                        tempFile.copyTo(targetFile)
                        tempFile.delete()
                    }
                } catch (throwable: Throwable) {
                    // Any failure, cancellation included, removes the partial temporary file so a
                    // half-written body never stays next to the target.
                    tempFile.delete()
                    throw throwable
                }
            }
        } finally {
            // Removes the completion handler so a finished download does not later cancel a call
            // that is already closed.
            cancelHandle?.dispose()
        }
    }

    internal fun buildTaskRecord(
        key: OfflineAssetKey,
        taskId: String,
        title: String,
        coverUrl: String,
        status: DownloadStatus,
        completedAssets: Int = 0,
        totalAssets: Int,
        totalBytes: Long = 0L,
        errorMessage: String = "",
        createdAt: Long,
        finishedAt: Long? = null
    ): OfflineTaskEntity {
        // Progress is a whole percentage clamped to 0..100, so 3 of 8 assets gives 37 and a total
        // of zero gives 0.
        val progress = if (totalAssets <= 0) 0 else ((completedAssets * 100) / totalAssets).coerceIn(0, 100)
        return OfflineTaskEntity(
            taskId = taskId,
            ownerUserId = key.ownerUserId,
            businessType = key.businessType,
            businessId = key.businessId,
            chapterId = key.chapterId,
            assetKind = key.assetKind.value,
            title = title,
            coverUrl = coverUrl,
            status = status.name,
            progress = progress,
            totalCount = totalAssets,
            finishedCount = completedAssets,
            downloadedBytes = totalBytes,
            errorMessage = errorMessage,
            createdAt = createdAt,
            updatedAt = System.currentTimeMillis(),
            completedAt = finishedAt
        )
    }

    companion object {
    /**
     * Returns an error message for the first failed check, or null when the request is usable. A
     * chapter id of 0 passes, but a business type or id of 0 does not.
     */
    fun validateRequest(key: OfflineAssetKey, assets: List<OfflineSourceAsset>): String? {
        return when {
            key.businessType <= 0 || key.businessId <= 0L || key.chapterId < 0L -> "invalid offline key"
            assets.isEmpty() -> "empty source assets"
            assets.any { it.sourceUrl.isBlank() } -> "empty source url"
            else -> null
        }
    }
    }

}
