package app.dispatch5

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.events.OutputEventDispatcher
import app.functions.Producer
import app.media.MediaFormat
import com.fenlator.mvc.comic.player.ComicPlayerFragment
import java.io.IOException
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Lambda
import androidx.media3.exoplayer.DecoderReuseEvaluation
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import com.google.common.util.concurrent.Futures
import retrofit2.Callback
import retrofit2.Response

/** Runs one of several deferred tasks, selected by [kind]. */
class TaskRunnable2(val target: Any?, val arg: Any?, val extra: Any?, val kind: Int) : Runnable {

    /**
     * This constructor fixes kind 2, with cancelled as target, completer as arg and block as
     * extra.
     */
    constructor(
        cancelled: AtomicBoolean,
        completer: androidx.concurrent.futures.c_2.a_2,
        block: Producer
    ) : this(cancelled, completer, block as Lambda, 2)

    /**
     * The kind decides how target, arg and extra are cast. Any other kind falls through to the
     * last branch.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val dispatcher = target as RendererEventDispatcher
                val format = arg as MediaFormat
                val counters = extra as DecoderReuseEvaluation
                val player = dispatcher.listener.`this$0`
                player.r.C(format, counters)
            }
            1 -> {
                val completer = arg as androidx.concurrent.futures.c_2.a_2
                val task = extra as androidx.work.impl.utils.r_2
                val cancelled = target as AtomicBoolean
                // When cancelled is already set, the task is skipped and no completer method is
                // called. Any Throwable from the task, Error included, is passed to completer.b.
                if (!cancelled.get()) {
                    try {
                        task.invoke()
                        completer.a(null)
                    } catch (e: Throwable) {
                        completer.b(e)
                    }
                }
            }
            2 -> {
                val completer = arg as androidx.concurrent.futures.c_2.a_2
                val block = extra as Lambda
                val cancelled = target as AtomicBoolean
                if (!cancelled.get()) {
                    try {
                        completer.a((block as Producer).invoke())
                    } catch (e: Throwable) {
                        completer.b(e)
                    }
                }
            }
            3 -> {
                val fragment = target as ComicPlayerFragment
                val rootView = arg as View
                val bottomBar = extra as LinearLayout
                // The fragment may have been detached, or its view recreated, since this was
                // posted. rootView is the view captured at post time.
                if (!fragment.isAdded || fragment.view != rootView) return
                val selectionPanel = fragment.binding.o
                val controlsCard = fragment.binding.q

                // getIdentifier returns 0 when the dimen is missing, and the margin then falls
                // back to 0.
                val resourceRes = fragment.resources.getIdentifier("navigation_bar_height", "dimen", "android")
                val jumpAndToolsMarginBottomPx = if (resourceRes > 0) {
                    fragment.resources.getDimensionPixelSize(resourceRes)
                } else {
                    0
                }
                val bottomBarClearanceDp = fragment.dpToPx(64)

                // Margins stack upward. The panel sits 64dp above the bar's bottom margin, and the
                // card sits 40dp above the panel. With a 126px bar margin, dpToPx(64) = 192 and
                // dpToPx(40) = 120, this gives a panel margin of 318 and a card margin of 438.
                val bottomBarLayoutParams = bottomBar.layoutParams as? FrameLayout.LayoutParams
                if (bottomBarLayoutParams != null) {
                    // Layout params are reassigned only when a value differs, so repeated runs
                    // request no layout. The height is reset only on that path.
                    if (bottomBarLayoutParams.bottomMargin != jumpAndToolsMarginBottomPx) {
                        bottomBarLayoutParams.bottomMargin = jumpAndToolsMarginBottomPx
                        bottomBarLayoutParams.height = fragment.dpToPx(64)
                        bottomBar.layoutParams = bottomBarLayoutParams
                    }
                    val panelLayoutParams = selectionPanel.layoutParams as? FrameLayout.LayoutParams
                    if (panelLayoutParams != null) {
                        val panelBottomMarginPx = jumpAndToolsMarginBottomPx + bottomBarClearanceDp
                        if (panelLayoutParams.bottomMargin != panelBottomMarginPx) {
                            panelLayoutParams.bottomMargin = panelBottomMarginPx
                            selectionPanel.layoutParams = panelLayoutParams
                        }
                        val controlsCardLayoutParams = controlsCard.layoutParams as? FrameLayout.LayoutParams
                        if (controlsCardLayoutParams != null) {
                            val controlsCardBottomMarginPx = panelBottomMarginPx + fragment.dpToPx(40)
                            if (controlsCardLayoutParams.bottomMargin != controlsCardBottomMarginPx) {
                                controlsCardLayoutParams.bottomMargin = controlsCardBottomMarginPx
                                controlsCard.layoutParams = controlsCardLayoutParams
                            }
                        }
                    }
                }
            }
            4 -> {
                val input = target as ListenableFuture
                val output = arg as SettableFuture
                val function = extra as com.google.common.util.concurrent.e_2
                // Each failure path returns, so function is never applied without a value.
                val value: Any? = try {
                    Futures.u(input)
                } catch (e: CancellationException) {
                    output.cancel(false)
                    return
                } catch (e: ExecutionException) {
                    // ExecutionException is unwrapped to its cause, or kept as is when there is no
                    // cause.
                    output.n(e.cause ?: e)
                    return
                } catch (e: RuntimeException) {
                    output.n(e)
                    return
                } catch (e: Error) {
                    output.n(e)
                    return
                }
                try {
                    // A Throwable from the function is routed to the same output as an input
                    // failure.
                    output.p(function.apply(value))
                } catch (e: Throwable) {
                    output.n(e)
                }
            }
            5 -> {
                val call = (target as retrofit2.h_2.a_2.a).`this$0`
                // Cancellation is checked at delivery time. A canceled call gets
                // IOException("Canceled"), and extra is cast only when the call was not canceled.
                val canceled = call.b.p()
                val callback = arg as Callback
                if (canceled) {
                    callback.e(call, IOException("Canceled"))
                } else {
                    callback.i(call, extra as Response)
                }
            }
            else -> {
                // Every kind other than 0 to 5 reaches this branch.
                val dispatcher = target as OutputEventDispatcher
                val format = arg as MediaFormat
                val counters = extra as DecoderReuseEvaluation
                val player = dispatcher.listener.`this$0`
                player.r.R(format, counters)
            }
        }
    }
}
