package app.dispatch4

import android.content.Context
import android.graphics.Typeface
import android.util.Pair
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.media3.exoplayer.U_2
import com.fenlator.mvc.account.login.reset.ResetPasswordFragment
import com.fenlator.mvc.comic.player.ComicChapterFragment
import com.fenlator.mvc.novel.player.NovelPlayerFragment
import com.google.common.util.concurrent.a_2
import com.google.common.util.concurrent.ListenableFuture as p_2
import com.google.common.util.concurrent.SettableFuture as t_2
import counters.CountersRelay
import errors.ErrorRelay
import java.util.ArrayList
import session.SessionCore
import session.SessionHost
import streams.StreamSource
import androidx.media3.exoplayer.DecoderCounters

/** Runs one of several deferred actions, picked by [type], on [target] with [argument]. */
class MultiTaskRunnable constructor(
    val target: Any,
    val type: Int,
    val argument: Any
) : Runnable {

    constructor(target: SessionCore, argument: SessionHost.ClientInfo, tag: String) : this(target, 10, argument)

    override fun run() {
        when (type) {
            0 -> (target as FeedV3Section.TypefaceCallback).deliverTypeface(argument as Typeface)
            1 -> {
                val relay = target as CountersRelay
                val player = relay.callback.`this$0`
                player.r.Q(argument as DecoderCounters)
            }
            2 -> {
                val argv = argument as Pair<Int, StreamSource.PeriodKey>
                (target as U_2.a_2).`this$0`.h.handlePeriodEvent(argv.first, argv.second)
            }
            3 -> {
                target as ResetPasswordFragment
                argument as EditText
                if (target.canShowKeyboard()) {
                    argument.requestFocus()
                    val imm =
                        target.requireContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(argument, InputMethodManager.SHOW_IMPLICIT)
                }
            }

            4 -> {
                target as ComicChapterFragment
                argument as ComicChapterFragment.DragRequest
                if (target.view == null || !target.isTouching) return
                target.isDragging = true
                target.requireBinding().readerView.parent?.requestDisallowInterceptTouchEvent(true)
                target.handleDrag(argument)
            }

            5 -> {
                target as NovelPlayerFragment
                target.updateTitle(argument as String)
            }

            6 -> {
                target as TextView
                target.contentDescription = argument as String
                target.text = ""
            }
            7 -> {
                (target as t_2<*>).let {
                    if (it.a is a_2.b_2) {
                        (argument as p_2<*>).cancel(false)
                    }
                }
            }
            8 -> {
                val relay = target as ErrorRelay
                relay.callback.`this$0`.r.X(argument as Exception)
            }
            9 -> {
                (target as t_2<*>).let {
                    argument as ArrayList<p_2<*>?>
                    if (it.a is a_2.b_2) {
                        for (i in argument.indices) {
                            argument[i]?.cancel(false)
                        }
                    }
                }
            }
            else -> {
                if ((target as SessionCore).controllers.hasCommand(argument as SessionHost.ClientInfo, 50002)) {
                    throw NullPointerException()
                }
            }
        }
    }
}
