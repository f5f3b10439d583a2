/*
 * Updates the playing episode's row percentage from player progress.
 */
package com.fenlator.mvc.drama.detail.fragment

import com.fenlator.utils.parseIdFromMediaId
import kotlin.math.abs
import ranges.coercePercent

internal class PlayProgressCollector(private val fragment: DramaEpisodeListFragment) :
    suspend (Long) -> Unit {
    override suspend fun invoke(progressValue: Long) {
        val song = this.fragment.playerViewModel().currentSong().value
            ?: return
        val parseIdFromMediaId = song.parseIdFromMediaId()
        val indexOfEpisode = this.fragment.indexOfEpisode(parseIdFromMediaId)
        if (indexOfEpisode == -1) return
        val itemView = this.fragment.adapter.items.getOrNull(
            indexOfEpisode
        ) ?: return
        val duration = itemView.duration
        // Zero or negative values are skipped, which also avoids dividing by a zero duration.
        if (duration > 0 && progressValue > 0L) {
            val coercePercent = (progressValue * 100.0 / duration).coercePercent()
            // Redraw only on a change of at least one point: 30000 of 120000 gives a raw 25.0; if
            // that is the coerced value, a stored 24.5 stays and 23.9 is replaced.
            if (abs(
                    itemView.progressPercent - coercePercent
                ) >= 1.0
            ) {
                itemView.progressPercent = coercePercent
                this.fragment.adapter.notifyItemChanged(indexOfEpisode)
            }
        }
    }
}
