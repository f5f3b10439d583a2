/*
 * Binds one media item to a feed row: it resets the seek bar and time labels, syncs the play
 * state, then tries lyric sources in a fixed order and stops at the first that applies. The order
 * is the song's own lyric content, then a remote lyric URL, then files beside the local media file
 * when isTypeZero holds, and otherwise UpdateLrcCoroutine. Any coroutine it starts is kept in
 * itemBinder.job, so the next bind on the same binder cancels it first.
 */
package com.fenlator.mvc.feed.home.fragment

import androidx.media3.common.MediaItem
import app.common.CommonUtils.Companion.formatDuration
import extensions.getLrcUrlFromSong
import app.dispatch2.IndexedRunnable
import com.fenlator.databinding.ItemFeedBinding
import com.fenlator.ext.checkTagDebug
import com.fenlator.mvc.feed.home.itembinder.FeedItemBinder
import com.fenlator.mvc.feed.home.itembinder.LoadRemoteLrc
import com.fenlator.mvc.feed.home.itembinder.PatternFilter
import com.fenlator.mvc.feed.home.itembinder.UpdateLrcCoroutine
import com.fenlator.service.PlayerState
import com.fenlator.utils.getFilePath
import com.fenlator.utils.getLrcUrl
import com.fenlator.utils.isTypeZero
import com.fenlator.utils.parseIdFromMediaId
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 绑定歌曲信息到Item
 */
class BindSongItemLambda(private val song: MediaItem, private val songDuration: Long): Function2<FeedItemBinder, ItemFeedBinding, Unit> {

    override fun invoke(itemBinder: FeedItemBinder, viewBinding: ItemFeedBinding) {
        // The seek bar range equals songDuration, so a duration of 300000 gives a max of 300000
        // with progress back at 0.
        viewBinding.seekBar.apply {
            max = songDuration.toInt()
            progress = 0
            secondaryProgress = 0
        }
        viewBinding.titleText.text = formatDuration(0, "mm:ss")
        viewBinding.timeText.text = formatDuration(songDuration, "mm:ss")
        itemBinder.updatePlayState(FeedItemBinder.instance().playStateFlow().value as PlayerState)
        // Cancels lyric work from an earlier bind so it cannot write into this reused binding
        // after the new song is shown.
        itemBinder.job?.cancel()
        itemBinder.job = null
        val initLrcContent = getLrcUrlFromSong(song)
        initLrcContent.checkTagDebug(itemBinder.tag)
        if (!initLrcContent.isNullOrEmpty()) {
            itemBinder.loadLrc(initLrcContent, viewBinding)
            // When lrcView.h() is true after the inline content loads, no other source is tried.
            if (viewBinding.lrcView.h()) return
        }
        val lrcUrl = song.getLrcUrl()
        lrcUrl?.length
        if (!lrcUrl.isNullOrEmpty()) {
            song.parseIdFromMediaId()
            itemBinder.showLrcMessage(
                "\u52a0\u8f7d\u8fdc\u7a0b\u5b57\u5e55\u2026",
                viewBinding
            )
            // The scope is not tied to any lifecycle, so the reference kept on itemBinder is what
            // lets a later bind cancel it.
            itemBinder.job = CoroutineScope(Dispatchers.Main).launch {
                if (viewBinding.lrcView.h()) return@launch
                LoadRemoteLrc(itemBinder, lrcUrl, song, viewBinding)
            }
            return
        }
        viewBinding.lrcView.k(IndexedRunnable(3, viewBinding.lrcView))
        if (song.isTypeZero()) {
            if (song.isTypeZero()) {
                val lrcController = song.mediaMetadata
                var filePath = lrcController.getFilePath()
                var lrcFile = File(filePath)
                var parentPath = lrcFile.parent
                if (parentPath != null) {
                    val fileName = lrcFile.nameWithoutExtension
                    // For /music/a.mp3 the candidates searched in /music are a.lrc, a.srt, a.txt,
                    // then a fourth entry written in regular-expression form.
                    val filterList = listOf(
                        "$fileName.lrc",
                        "$fileName.srt",
                        "$fileName.txt",
                        "$fileName.*\\.(lrc|srt|txt)"
                    )
                    // Candidates are tried in order and the search stops at the first match; a
                    // null from listFiles, as for an unreadable folder, counts as no match.
                    val files = filterList.firstNotNullOfOrNull {
                        val filter = PatternFilter(it)
                        File(parentPath).listFiles(filter)?.firstOrNull()
                    }
                    if (files != null) {
                        files!!.path.also {
                            itemBinder.loadLrc(it, viewBinding)
                            return@invoke
                        }
                    }
                }
            }
            itemBinder.showLrcMessage(
                "暂无字幕",
                viewBinding
            )
        } else {
            itemBinder.showLrcMessage(
                "\u5b57\u5e55\u52a0\u8f7d\u4e2d\u2026",
                viewBinding
            )
            // Items that are not isTypeZero get their lyrics from UpdateLrcCoroutine, with a
            // loading message shown meanwhile.
            itemBinder.job = CoroutineScope(Dispatchers.Main).launch {
                UpdateLrcCoroutine(song, itemBinder, viewBinding)
            }
        }
    }


}
