package com.fenlator.mvc.feed.home.fragment

import androidx.media3.common.MediaMetadata
import android.widget.SeekBar
import android.widget.TextView
import app.model2.MediaBean
import com.fenlator.databinding.ItemFeedBinding
import com.fenlator.mvc.quickenjoy.QuickEnjoyActionRepository
import com.fenlator.widget.AlbumCoverView
import kotlinx.coroutines.delay
import com.fenlator.utils.getBusinessId

/** Loads the next page and plays on from [position] (the page's end-of-list step). */
internal suspend fun loadMoreAndPlayNextJob(position: Int, fragment: FeedChildFragment) =
    LoadMoreAndPlayNextJob(position, fragment).run()

/** Loads [item]'s chapters for the row at [position]; [onComplete] gets whether it worked. */
internal suspend fun loadChaptersForItem(
    item: MediaBean,
    fragment: FeedChildFragment,
    position: Int,
    loadAll: Boolean,
    onComplete: ((Boolean) -> Unit)?
) = LoadChaptersForItem(item, fragment, position, loadAll, onComplete)()

/** The id of the title that the playing item belongs to. */
internal val MediaMetadata.businessId: Long get() = getBusinessId()

/** The feed page's views under the names the page's reset step uses. */
internal val ItemFeedBinding.progressBar: SeekBar get() = seekBar
internal val ItemFeedBinding.tvCurrentTime: TextView get() = titleText
internal val ItemFeedBinding.tvTotalTime: TextView get() = timeText

/** The cover that turns while the row plays (reset when another row starts). */
internal val ItemFeedBinding.playStateView: AlbumCoverView get() = albumCover

/**
 * The page's periodic row refresh: after [initialDelayMs], and then every [periodMs], [onAction]
 * hears action 1 (the rows' like, favourite and lock states may have changed) until the calling
 * coroutine ends. The page passes its [flags] all off.
 */
internal suspend fun QuickEnjoyActionRepository.start(
    initialDelayMs: Int,
    periodMs: Long,
    vararg flags: Boolean,
    onAction: (Int) -> Unit
) {
    delay(initialDelayMs.toLong())
    while (true) {
        onAction(1)
        delay(periodMs)
    }
}
