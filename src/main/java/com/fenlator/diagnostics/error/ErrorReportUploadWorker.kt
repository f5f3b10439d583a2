package com.fenlator.diagnostics.error

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.crashreport.CrashReporter
import app.crashreport.DataBuilderConsumer
import app.crashreport.FileLastModifiedComparator
import app.crashreport.ReadyFileFilter
import app.crashreport.TokenKeyMapper
import java.io.File
import java.util.zip.GZIPInputStream
import org.json.JSONObject

/**
 * The upload run that ErrorReportScheduler enqueues: it keeps the report store within its limits
 * (stale uploads back to pending, stale and surplus reports dropped), then sends each ready report,
 * oldest first, to the API server: an upload token and key first, then the report under that key.
 * A report being sent waits in the uploading folder; a transient failure puts it back and retries
 * the run later, a refused one is dropped.
 */
class ErrorReportUploadWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        val store = CrashReporter.store
        store.recoverStaleUploads()
        store.purgeStaleFiles()
        store.trimToLimits()
        val reporter = ErrorReporter()
        for (file in store.pendingDir.listFiles(ReadyFileFilter()).orEmpty().sortedWith(FileLastModifiedComparator())) {
            val name = file.name.removeSuffix(".ready")
            val uploading = File(store.uploadDir, "$name.uploading")
            if (!file.renameTo(uploading)) continue
            val report = runCatching { GZIPInputStream(uploading.inputStream()).use { JSONObject(it.reader(Charsets.UTF_8).readText()) } }.getOrNull()
            val target = reporter.post("v3/app/error-reports/upload-token", JSONObject().put("fileName", name).put("size", uploading.length()), TokenKeyMapper)
            val sent = if (report == null || target !is ApiResult.Success) target else reporter.post(
                "v3/app/error-reports", JSONObject().put("token", target.value.token).put("key", target.value.key).put("report", report), DataBuilderConsumer,
            )
            if (sent is ApiResult.Transient) {
                store.markReady(uploading)
                return Result.retry()
            }
            uploading.delete()
        }
        return Result.success()
    }
}
