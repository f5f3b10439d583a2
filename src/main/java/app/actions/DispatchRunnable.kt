package app.actions

import E0.M_2
import android.app.Activity
import android.content.Intent
import android.os.ResultReceiver
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlator.databinding.ActivityMainBinding
import com.fenlator.main.MainActivity
import com.fenlator.mvc.comic.player.ChapterPagerAdapter
import com.fenlator.mvc.comic.player.ComicChapterFragment
import com.fenlator.mvc.comic.player.ComicPlayerFragment
import com.fenlator.ui.payment.PaymentLauncher
import com.fenlator.ui.popup.PopupLayoutUtilsKt
import com.google.android.material.tabs.TabLayout
import com.lxj.xpopup.core.BasePopupView
import java.util.Arrays
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import v1.C1_2
import androidx.media3.session.MediaSession as H0_2
import androidx.media3.session.SessionResult as M1_2
import v1.z1_2
import w1.j_2
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.DecoderCounters
import com.google.common.util.concurrent.SettableFuture
import com.google.common.util.concurrent.ListenableFuture

// One Runnable shared by many call sites: [kind] selects the call site,
// [target] and [argument] carry the two values it captured.
class DispatchRunnable(
    val target: Any?,
    val kind: Int,
    val argument: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val period = target as M_2
                val seekMap = argument as M0.D_2
                // The incoming seek map is kept only while period.s is null. Otherwise a fixed one
                // built from the sentinel duration replaces it.
                period.A = if (period.s == null) seekMap else M0.D_2.b_2(-9223372036854775807L)
                period.B = seekMap.m()
                // C is set only when H is false and the seek map reports the sentinel length. D
                // then becomes 7 instead of 1.
                period.C = !period.H && seekMap.m() == -9223372036854775807L
                period.D = if (period.C) 7 else 1
                // When w is already set, the new values are passed on through g. Otherwise z runs
                // instead.
                if (period.w) {
                    period.g.x(period.B, seekMap.g(), period.C)
                } else {
                    period.z()
                }
            }
            1 -> {
                val listener = target as K0.u_2
                // outer player instance of the listener
                val player = listener.b.`this$0`
                val videoSize = argument as VideoSize
                player.c0 = videoSize
                player.l.f(25, Wb.b_2(2, videoSize))
            }
            2 -> {
                val listener = target as K0.u_2
                val counters = argument as DecoderCounters
                // The empty synchronized block acquires and releases the counters' monitor before
                // they are handed on. Writes that other threads made under that lock are therefore
                // visible here.
                synchronized(counters) {}
                listener.b.`this$0`.r.f(counters)
            }
            3 -> {
                val module = target as T2.b_2
                val layoutManager = argument as LinearLayoutManager
                if (layoutManager.findLastCompletelyVisibleItemPosition() + 1 == module.a.itemCount) {
                    layoutManager.findFirstCompletelyVisibleItemPosition()
                }
            }
            4 -> {
                val operation = target as androidx.fragment.app.T_2.c_2
                val effect = argument as androidx.fragment.app.e_2.g_2
                // Level 2 is Log.VERBOSE, so the message is built only when verbose logging is
                // enabled for the tag.
                if (Log.isLoggable("FragmentManager", 2)) {
                    Log.v("FragmentManager", "Transition for operation " + operation + " has completed")
                }
                operation.c(effect)
            }
            5 -> {
                val player = target as androidx.media3.exoplayer.B_2
                val update = argument as androidx.media3.exoplayer.G_2.d_2
                // G is reduced by update.c, and everything below the H/I block runs only when it
                // reaches exactly zero.
                player.G -= update.c
                val pendingAcks = player.G
                if (update.d) {
                    player.H = update.e
                    player.I = true
                }
                if (pendingAcks == 0) {
                    val timeline = update.b.a
                    // Going from a non-empty to an empty timeline resets f0 to -1 and g0 to 0.
                    if (!player.e0.a.p() && timeline.p()) {
                        player.f0 = -1
                        player.g0 = 0L
                    }
                    if (!timeline.p()) {
                        val timelines = Arrays.asList(*(timeline as androidx.media3.exoplayer.Y_2).l)
                        // There must be exactly one child timeline per entry in player.o. They are
                        // matched by index.
                        m0.a_2.h(timelines.size == player.o.size)
                        for (index in 0..<timelines.size) {
                            (player.o.get(index) as androidx.media3.exoplayer.B_2.d_2).c = timelines[index]
                        }
                    }
                    var positionDiscontinuity = true
                    var discontinuityPositionUs = -9223372036854775807L
                    if (player.I) {
                        if (update.b.b == player.e0.b && update.b.d == player.e0.s) {
                            positionDiscontinuity = false
                        }
                        if (positionDiscontinuity) {
                            if (!timeline.p() && !update.b.b.b()) {
                                val playbackInfo = update.b
                                val periodId = playbackInfo.b
                                val requestedPositionUs = playbackInfo.d
                                val period = player.n
                                timeline.g(periodId.a, period)
                                // The requested position is shifted by the period offset e. For
                                // example, requested 2_000_000 with offset 500_000 gives
                                // 2_500_000.
                                discontinuityPositionUs = requestedPositionUs + period.e
                            } else {
                                discontinuityPositionUs = update.b.d
                            }
                        }
                    } else {
                        discontinuityPositionUs = -9223372036854775807L
                        positionDiscontinuity = false
                    }
                    player.I = false
                    player.v1(update.b, 1, positionDiscontinuity, player.H, discontinuityPositionUs, -1, false)
                }
            }
            6 -> {
                val command = target as Runnable
                val executor = argument as androidx.room.u_2
                // The finally block runs executor.a() even when the command throws.
                try { command.run() } finally { executor.a() }
            }
            7 -> {
                val activity = target as MainActivity
                val pageTag = argument as String
                if (activity.isBindingAvailable()) {
                    val idx = activity.indexOfPage(pageTag)
                    // A negative or out-of-range index is ignored, so an unmatched tag leaves the
                    // current page unchanged.
                    if (idx >= 0 && idx < activity.tabs.size) {
                        val viewBinding = activity.binding
                        // Passing false switches pages without smooth scrolling.
                        viewBinding.viewPager.setCurrentItem(idx, false)
                    }
                }
            }
            8 -> {
                val title = argument as String
                // The tab may be null, in which case the title is dropped.
                val tab = target as TabLayout.Tab?
                tab?.b(title)
            }
            9 -> {
                val self = target as ComicPlayerFragment
                val pending = argument as ComicPlayerFragment.PendingUnlockRestore
                val adapter: ChapterPagerAdapter? = self.chapterAdapter
                // Nothing happens if the adapter or the fragment for pending.chapterId is missing.
                if (adapter != null) {
                    val chapterFragment = adapter.chapterFragments.get(pending.chapterId) as ComicChapterFragment?
                    chapterFragment?.scrollToImage(pending.imageIndex)
                }
            }
            10 -> {
                val self = target as com.fenlator.mvc.novel.player.NovelPlayerFragment
                val title = argument as String
                // The title is applied only if it is still the current one, so a delayed run for
                // an older title does nothing.
                if (self.currentTitle == title) { self.applyTitle(title) }
            }
            11 -> {
                val intent = argument as Intent
                PaymentLauncher.start(target as Activity, intent)
            }
            12 -> {
                val popupView = target as BasePopupView
                val titleBar = argument as View
                PopupLayoutUtilsKt.alignBelowTitleBar(popupView, titleBar)
            }
            13 -> {
                val value = (target as m0.t_2).c()
                (argument as I0.e_2).a(value)
            }
            14 -> {
                val self = target as v1.s_2
                val controller = argument as v1.r_2
                self.i = controller
                // m runs only when j is set, while e runs in both cases.
                if (self.j) { self.m(controller) }
                self.e(K0.d_2(self, 11, controller), t0.r_2(2, self))
            }
            15 -> {
                val serviceFuture = target as SettableFuture<*>
                val result = argument as j_2.h_2
                try {
                    val list = serviceFuture.get() as List<*>?
                    result.f(if (list == null) null else C1_2.g(list))
                    // This return skips the result.f(null) below. Every failure path logs and then
                    // reports null, and a null list is also reported as null.
                    return
                } catch (e: CancellationException) {
                    m0.a_2.q("MLSLegacyStub", "Library operation failed", e)
                } catch (e: ExecutionException) {
                    m0.a_2.q("MLSLegacyStub", "Library operation failed", e)
                } catch (e: InterruptedException) {
                    m0.a_2.q("MLSLegacyStub", "Library operation failed", e)
                }
                result.f(null)
            }
            16 -> {
                val serviceFuture: Future<*> = target as ListenableFuture<*>
                val sessionResult = try {
                    val value = serviceFuture.get() as M1_2?
                    m0.a_2.f(value, "SessionResult must not be null")
                    value!!
                } catch (cancelled: CancellationException) {
                    // Cancellation maps to result code 1, and failure or interruption maps to -1.
                    // The receiver is sent exactly one result in every case.
                    m0.a_2.q(
                        "MediaSessionLegacyStub",
                        "Custom command cancelled",
                        cancelled,
                    )
                    M1_2(1)
                } catch (failed: ExecutionException) {
                    m0.a_2.q(
                        "MediaSessionLegacyStub",
                        "Custom command failed",
                        failed,
                    )
                    M1_2(-1)
                } catch (interrupted: InterruptedException) {
                    m0.a_2.q(
                        "MediaSessionLegacyStub",
                        "Custom command failed",
                        interrupted,
                    )
                    M1_2(-1)
                }
                val extras = sessionResult.b
                (argument as ResultReceiver).send(sessionResult.a, extras)
            }
            17 -> (target as z1_2).h.d(argument as H0_2.ControllerInfo)
            else -> {
                val event = target as w0.e_2.a_2
                (argument as w0.e_2).n0(event.a, event.b)
            }
        }
    }
}
