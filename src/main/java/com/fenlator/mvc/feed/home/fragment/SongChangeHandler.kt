/*
 * A LiveData observer that runs on each change of the playing item and ignores null items. It
 * finds the item's row by business id, rebinds that row with BindSongItemLambda and a resolved
 * duration, and sets the play mode from whether the item is the last chapter of its MediaBean.
 * While playback is paused, it also schedules a page jump to that row.
 */
package com.fenlator.mvc.feed.home.fragment

import android.os.Handler
import android.os.Looper
import androidx.media3.common.MediaItem
import app.model2.MediaBean
import com.fenlator.ext.checkTagDebug
import com.fenlator.mvc.comic.player.PageJumpTask
import com.fenlator.service.PlayMode
import com.fenlator.service.PlayerState
import com.fenlator.utils.getBusinessId
import com.fenlator.utils.getDuration
import com.fenlator.utils.parseIdFromMediaId

class SongChangeHandler(private val fragment: FeedChildFragment) :
    Function1<MediaItem?, Unit> {

    override fun invoke(song: MediaItem?) {
        song?.let { r ->
            with(fragment) {
                val songList = playerController.songListLive.value
                val cataId = r.mediaMetadata.getBusinessId()
                val cataMediaId = r.parseIdFromMediaId()
                "onSongChanged.youdian >> ${r.mediaMetadata.title}".checkTagDebug(tag)
                // The jump is posted 50 ms later on the main looper, and only when the row exists.
                if (playerController.stateFlow.value is PlayerState.Paused) {
                    val index = indexOfMediaId(cataId)
                    if (index != -1) {
                        Handler(Looper.getMainLooper()).postDelayed(
                            PageJumpTask(
                                fragment,
                                index,
                                1
                            ), 50L
                        )
                    }
                }
                val playerService = playerController
                // Fallback order is durationFlow if positive, then the metadata duration if
                // positive, then 300000 ms; for example, 0 from the flow and 185000 from metadata
                // gives 185000.
                var songDuration =
                    playerService.durationFlow.value.takeIf {
                        it > 0
                    } ?: r.mediaMetadata.getDuration().takeIf {
                        it > 0
                    } ?:// 返回 0 或负数时
                    //如果时长未知，默认 5 分钟
                    300000L
                val index = indexOfMediaId(cataId)
                // A row missing from the adapter stops here and leaves the play mode unchanged.
                if (index == -1) return@with
                withItemBinding(
                    index,
                    BindSongItemLambda(r, songDuration)
                )
                // 检查当前曲目是否是最后一个
                val itemClazz = (adapter.items[index] as MediaBean)

                val chapterList = itemClazz.chapterList
                val lastChapterId = chapterList?.lastOrNull()?.chapterId

                // 判断是否为列表最后一首
                val isLastTrack = chapterList != null && chapterList.isNotEmpty() &&
                    lastChapterId != null && lastChapterId == cataMediaId

                checkTagDebug(tag)
                // This is the last track only when the chapter list is non-empty and its last
                // chapterId equals the id parsed from the media id; that case sets RepeatAll, and
                // every other case sets Sequential on the shared player.
                if (isLastTrack) {
                    // 最后一首的处理：可以选择停止播放、重新开始列表或其他逻辑
                    checkTagDebug(tag)
                    playerService.setPlayMode(PlayMode.RepeatAll) // 注意：这会影响当前播放模式
                } else {
                    playerService.setPlayMode(PlayMode.Sequential)
                }
            }
        }
    }

}
