/*
 * Manages crash report files under filesDir/error-reports, split into a pending directory and an
 * uploading directory. A file's state is carried in its name suffix: .ready or .tmp in pending,
 * and .uploading in uploading. purgeStaleFiles first moves stale uploads back to pending, then
 * deletes old temp files and anything over seven days old. trimToLimits deletes ready reports
 * until the count and size limits hold.
 */
package app.crashreport

import android.content.Context
import java.io.File
import java.util.concurrent.TimeUnit

class ErrorReportStore(
    context: Context,
) {
    val pendingDir: File = File(File(context.filesDir, "error-reports"), "pending")
    val uploadDir: File = File(File(context.filesDir, "error-reports"), "uploading")

    init {
        pendingDir.mkdirs()
        uploadDir.mkdirs()
    }

    fun purgeStaleFiles() {
        val now = System.currentTimeMillis()
        recoverStaleUploads()

        pendingDir
            .listFiles()
            .orEmpty()
            .filter { it.name.endsWith(".tmp") && now - it.lastModified() > STALE_TMP_MS }
            .forEach(File::delete)

        // This second listing covers every file again, so reports just moved back by
        // recoverStaleUploads are also subject to the seven-day age limit.
        pendingDir
            .listFiles()
            .orEmpty()
            .filter { now - it.lastModified() > MAX_AGE_MS }
            .forEach(File::delete)
    }

    fun trimToLimits() {
        val files =
            pendingDir
                .listFiles(ReadyFileFilter())
                .orEmpty()
                // Non-fatal reports come first, oldest first, so they are dropped first
                .sortedWith(compareBy<File>({ it.name.contains("-FATAL.log.gz") }, { it.lastModified() }))
                .toMutableList()
        var totalBytes = files.sumOf { it.length() }
        // For example, 22 reports totalling 3 MB lose the first two in sort order. Fifteen reports
        // totalling 6 MB lose files from the front until the sum is at most 5 MB.
        while (files.size > MAX_REPORTS || totalBytes > MAX_TOTAL_BYTES) {
            val file = files.removeFirstOrNull() ?: break
            totalBytes -= file.length()
            file.delete()
        }
    }

    fun recoverStaleUploads() {
        val now = System.currentTimeMillis()
        uploadDir
            .listFiles(UploadingFileFilter())
            .orEmpty()
            .filter { now - it.lastModified() > STALE_UPLOADING_MS }
            .forEach(::markReady)
    }

    @Synchronized
    fun markReady(file: File) {
        if (!file.exists()) return
        // For example, a.uploading becomes a.ready in pendingDir, while a name without that suffix
        // simply gains .ready.
        val readyName = file.name.removeSuffix(".uploading") + ".ready"
        file.renameTo(File(pendingDir, readyName))
    }

    companion object {
        const val MAX_REPORTS = 20
        const val MAX_TOTAL_BYTES = 5L * 1024L * 1024L
        val MAX_AGE_MS = TimeUnit.DAYS.toMillis(7)
        val STALE_TMP_MS = TimeUnit.MINUTES.toMillis(10)
        val STALE_UPLOADING_MS = TimeUnit.MINUTES.toMillis(30)
    }
}
