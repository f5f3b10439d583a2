/*
 * Predicate keeping only offline tasks that are drama audio, have status COMPLETED and have
 * progress of at least 100.
 */
package com.fenlator.mvc.drama.detail.fragment

import com.fenlator.offline.OfflineContentType
import app.offline.OfflineTaskEntity

internal class CompletedAudioTaskFilter : (OfflineTaskEntity) -> Boolean {
    override fun invoke(task: OfflineTaskEntity): Boolean {
        return task.assetKind == OfflineContentType.DRAMA_AUDIO.value
            && task.status == "COMPLETED"
            && task.progress >= 100
    }

    companion object {
        /**
         * The filter is stateless, so one instance can be shared.
         */
        val COMPLETED_AUDIO_FILTER = CompletedAudioTaskFilter()
    }
}
