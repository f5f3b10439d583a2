package com.fenlator.diagnostics.error

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.crashreport.CrashReporter

/**
 * The upload run that ErrorReportScheduler enqueues: it keeps the report store within its limits
 * (stale uploads back to pending, stale and surplus reports dropped). The first commit names no
 * upload path for the reports themselves, so they stay pending.
 */
class ErrorReportUploadWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        val store = CrashReporter.store
        store.recoverStaleUploads()
        store.purgeStaleFiles()
        store.trimToLimits()
        return Result.success()
    }
}
