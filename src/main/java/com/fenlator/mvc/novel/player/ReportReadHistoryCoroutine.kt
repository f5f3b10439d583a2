/*
 * Sends reading progress for one chapter to the history endpoint, using the business id and type
 * from the snapshot. runCatching swallows any failure, including cancellation.
 */
package com.fenlator.mvc.novel.player

import app.api.ApiServices
import app.model4.ListenHistoryReportBody

class ReportReadHistoryCoroutine(
    private val viewModel: NovelPlayerViewModel,
    private val snapshot: NovelPlayerState,
    private val chapterId: Long,
    private val progress: Float
) {
    suspend operator fun invoke() {
        runCatching {
            // Progress is clamped to 0–100, and state is 1 only at exactly 100: 99.9 sends state
            // 0, while 150 is clamped to 100 and sends 1.
            ApiServices.getApiService().reportListenHistory(
                body = ListenHistoryReportBody(
                    businessId = snapshot.businessId,
                    businessType = snapshot.businessType,
                    chapterId = chapterId,
                    progress = progress.coerceIn(0f, 100f),
                    state = if (progress.coerceIn(0f, 100f) == 100f) 1 else 0
                )
            )
        }
    }
}
