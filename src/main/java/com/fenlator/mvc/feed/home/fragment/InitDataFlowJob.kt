/*
 * Collects the player's duration stream. For each positive value, it finds the list item of the
 * current media and rewrites that item's seek-bar maximum and mm:ss time label when the item's
 * stored duration disagrees. collectLatest cancels an unfinished update as soon as a newer
 * duration arrives.
 */
package com.fenlator.mvc.feed.home.fragment

import app.common.CommonUtils
import com.fenlator.ext.checkTagDebug
import com.fenlator.utils.getBusinessId
import com.fenlator.utils.getDuration
import kotlinx.coroutines.flow.collectLatest

class InitDataFlowJob(private val fragment: FeedChildFragment) {
    suspend fun run() {
        fragment.playerController.durationFlow
            .collectLatest { duration ->
                if (duration <= 0) {
                    return@collectLatest
                }
                val mediaBean = fragment.playerController.playbackStateLiveData.value ?: return@collectLatest
                val metadata = mediaBean.mediaMetadata
                val mediaId = metadata.getBusinessId()
                val index = fragment.indexOfMediaId(mediaId)
                checkTagDebug(fragment.logTag)
                // The current media is no longer in the fragment's list, so there is no row to
                // update.
                if (index == -1) {
                    return@collectLatest
                }
                // Only refresh the item when its stored duration differs from the player's
                if (metadata.getDuration() != duration) {
                    checkTagDebug(fragment.logTag)
                    fragment.withItemBinding(index) { _, binding ->
                        binding.seekBar.max = duration.toInt()
                        binding.timeText.text = CommonUtils.formatDuration(duration, "mm:ss")
                    }
                }
            }
    }
}
