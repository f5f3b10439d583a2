/*
 * Sends the playback position and the derived percentage to a ReportProcessor on the given
 * coroutine scope. Each maybeReport call launches its own coroutine, and any exception thrown
 * inside it is caught there.
 */
package com.fenlator.service

import com.fenlator.service.report.ReportProcessor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.math.RoundingMode

class PlaybackProgressReporter(
    private val reportProcessor: ReportProcessor,
    val scope: CoroutineScope,
) {
    private val reportIntervalMs: Long = 5_000L
    private var lastReportAtMs: Long = 0L
    var reportTag: Long = 0L

    /** The mediaId of the item last seen playing. */
    var lastMediaId: String? = null
    val reportIntervalMillis: Long get() = reportIntervalMs

    fun maybeReport(
        businessId: Long,
        chapterId: Long,
        position: Long,
        totalDuration: Long,
    ) {
        scope.launch {
            try {
                // The percentage is rounded to two decimals before scaling, so 1234 of 5000 gives
                // 0.2468, then 0.25, then 25.0. A zero totalDuration makes divide throw, so
                // nothing is reported.
                val percent = BigDecimal(position).divide(BigDecimal(totalDuration), 2, RoundingMode.HALF_UP)
                    .multiply(BigDecimal("100"))
                    .toFloat()
                reportProcessor.report(
                    businessId,
                    chapterId,
                    position,
                    percent,
                )
            } catch (e: Exception) {
                e.localizedMessage
            }
        }
    }
}
