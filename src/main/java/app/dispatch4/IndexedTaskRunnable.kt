package app.dispatch4

import android.media.AudioManager
import androidx.media3.exoplayer.c_2
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlator.ext.showToast
import com.fenlator.mvc.comic.player.ComicChapterFragment
import com.fenlator.mvc.comic.player.ComicPlayerFragment
import com.fenlator.mvc.feed.home.fragment.FeedChildFragment
import com.fenlator.mvc.media.comment.MediaCommentPopup
import logging.Logger
import session.VolumeHandler

/** Runs one of several deferred actions, picked by [type], on [argument] with [index]. */
class IndexedTaskRunnable constructor(
    val index: Int,
    val type: Int,
    val argument: Any
) : Runnable {

    constructor(index: Int, argument: FeedChildFragment) : this(index, 4, argument)

    override fun run() {
        when (type) {
            0 -> {
                (argument as FeedV3Section.TypefaceCallback).deliverFailure(index)
            }
            1 -> {
                argument as c_2.a_2
                when (index) {
                    AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK, AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                        // Content type 1 is handled like a transient loss.
                        if (index != AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                            val attributes = argument.`this$0`.d
                            if (attributes == null || attributes.contentType != 1) {
                                argument.`this$0`.d(4)
                                return
                            }
                        }
                        argument.`this$0`.b(0)
                        argument.`this$0`.d(3)
                    }

                    AudioManager.AUDIOFOCUS_LOSS -> {
                        argument.`this$0`.b(-1)
                        argument.`this$0`.a()
                        argument.`this$0`.d(1)
                    }

                    AudioManager.AUDIOFOCUS_GAIN -> {
                        argument.`this$0`.d(2)
                        argument.`this$0`.b(1)
                    }
                    else -> {
                        Logger.logValue("Unknown focus change type: ", index, "AudioFocusManager")
                    }
                }
            }
            2 -> {
                argument as ComicChapterFragment
                if (argument.view == null)  return
                argument.readerController.scrollToPage(index)
                argument.updateProgress(true)
            }
            3 -> {
                argument as ComicPlayerFragment
                argument.viewModel().store.state.value.chapters.getOrNull(index)?.let {
                    it.id()?.let {
                        argument.listener?.seekTo(it.toLong())
                    }
                }
                argument.isJumping = false
            }
            4 -> {
                argument as FeedChildFragment
                if (index + 1 < argument.adapter.items.size) {
                    showToast(argument.notice)
                    argument.player().stop()
                    argument.switchTo(index, index + 1)
                }
                argument.isSwitching = false
            }
            5 -> {
                argument as MediaCommentPopup
                (argument.binding.commentList.layoutManager as? LinearLayoutManager)
                    ?.scrollToPositionWithOffset(index, 0)
            }
            else -> {
                (argument as VolumeHandler).let {
                    val player = it.player
                    if (player.isCommandAvailable(25) || player.isCommandAvailable(33)) {
                        if (player.isCommandAvailable(33)) {
                            player.setLevelWithFlags(index, 1)
                        } else {
                            player.setLevel(index)
                        }
                    }
                }
            }
        }
    }
}
