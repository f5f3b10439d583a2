/*
 * Binds one queue row. The row is highlighted when it equals the controller's current playback
 * item, and it shows the title and an mm:ss duration. The row itself starts playback by mediaId,
 * firstImage starts an offline download through ItemClickListener kind 0, and secondImage calls
 * playlistCallback through ItemOnClick kind 0.
 */
package com.fenlator.main.playlist

import com.fenlator.databinding.ItemCurrentPlaylistBinding
import com.fenlator.service.PlayerController
import com.fenlator.utils.getDuration
import androidx.media3.common.MediaItem
import app.common.CommonUtils

/** 当前播放列表的条目绑定 */
class PlaylistItemBinder(
    val playerController: PlayerController,
    val playlistCallback: (MediaItem) -> Unit,
    val downloadAction: OfflineDownloadAction
) : recycler.ItemBinder<MediaItem, ItemCurrentPlaylistBinding>() {
    override fun bind(binding: ItemCurrentPlaylistBinding, item: MediaItem, position: Int) {
        // Compared with == on the whole MediaItem, so the highlight follows MediaItem equality
        // rather than the mediaId match that the fragment uses for scrolling.
        val isPlaying = playerController.playbackStateLiveData.value == item
        binding.root.isSelected = isPlaying
        // Tapping the row plays by item.mediaId. The second image instead goes through playlistCallback.
        binding.root.setOnClickListener { playerController.play(item.mediaId) }

        val metadata = item.mediaMetadata
        // 名称
        binding.secondText.text = metadata.title
        // 时长
        binding.firstText.text = " · ".plus(CommonUtils.formatDuration(metadata.getDuration(), "mm:ss"))

        // 离线下载
        binding.firstImage.setOnClickListener(ItemClickListener(this, item, position, 0))

        // 交给播放列表回调
        binding.secondImage.setOnClickListener(ItemOnClick(this, item, position, 0))
    }
}
