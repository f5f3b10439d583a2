/*
 * Enqueues a one-time WorkManager job that runs ErrorReportUploadWorker once a network connection
 * is available. The work is unique under the name error-report-upload. With REPLACE, each call
 * cancels any queued or running request under that name and substitutes the new one. The tag lets
 * callers find or cancel the work by the same string.
 */
package app.crashreport

import android.app.Application
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.fenlator.diagnostics.error.ErrorReportUploadWorker
import java.util.concurrent.TimeUnit

object ErrorReportScheduler {
    fun schedule(context: Application) {
        val request =
            OneTimeWorkRequest
                .Builder(ErrorReportUploadWorker::class.java)
                .setConstraints(
                    Constraints
                        .Builder()
                        .setRequiredNetworkType(
                            NetworkType.CONNECTED,
                        ).build(),
                ).setBackoffCriteria(
                    BackoffPolicy.EXPONENTIAL,
                    30L,
                    TimeUnit.SECONDS,
                ).addTag("error-report-upload")
                .build()

        WorkManager
            .getInstance(context)
            .enqueueUniqueWork(
                "error-report-upload",
                ExistingWorkPolicy.REPLACE,
                request,
            )
    }
}
