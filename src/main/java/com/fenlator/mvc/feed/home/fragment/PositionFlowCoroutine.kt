/*
 * On each position update, this finds the playing item's row by its business id and records that
 * id in lastMediaId. It pushes the position to the bound row through ProgressBinder and stores it
 * on the MediaBean, so a later rebind can show it.
 */
package com.fenlator.mvc.feed.home.fragment

import app.model2.MediaBean
import com.fenlator.utils.getBusinessId
import kotlinx.coroutines.flow.collectLatest

private suspend fun FeedChildFragment.observePosition() {
    playerController.positionFlow
        .collectLatest { position ->
            // 更新 UI 中的进度
            val currentSong = playerController.playbackStateLiveData.value
            // Without a current item there is nothing to update.
            if (currentSong == null) return@collectLatest
            val cataId = currentSong.mediaMetadata.getBusinessId()
            this.lastMediaId = cataId
            val index = indexOfMediaId(cataId)
            if (index != -1) {
                val currentList = adapter
                if (index >= 0 && index < currentList.items.size) {
                    withItemBinding(index, ProgressBinder(index, position))
                }
                val dataClazz = (currentList.items[index] as MediaBean)
                dataClazz.setCurrentPlayProgress(position)
            }
        }
}
