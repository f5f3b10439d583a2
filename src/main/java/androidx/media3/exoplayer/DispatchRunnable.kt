/*
 * Implements a Runnable that carries three untyped values and, on `run()`, performs one of nine
 * unrelated actions chosen by `kind` (0 to 7, plus a fallback). Each branch casts `target`, `arg`
 * and `extra` to the types it needs, so the creator must supply matching values for the chosen
 * kind. The secondary constructor always selects kind 7.
 */
package androidx.media3.exoplayer

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Pair
import com.fenlator.common.guide.FeatureGuideManager
import com.fenlator.common.guide.`FeatureGuideManager$show$2$observer$1`
import com.fenlator.ext.showToast
import com.fenlator.mvp.model.bean.DramaPageBean
import java.util.ArrayList
import java.util.concurrent.ExecutionException
import retrofit2.`h_2$a_2$a`
import v1.F1_2
import v1.G0_2
import androidx.media3.session.MediaSession
import androidx.media3.session.SessionResult
import androidx.media3.session.MediaSessionService
import v1.y0_2
import com.google.common.collect.ImmutableList
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.work.Logger
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.SettableFuture
import retrofit2.Callback
import androidx.media3.common.util.Util
import androidx.media3.session.CacheBitmapLoader
import androidx.media3.datasource.DataSourceBitmapLoader

class DispatchRunnable(@JvmField val target: kotlin.Any?, @JvmField val arg: kotlin.Any?, @JvmField val extra: kotlin.Any?, @JvmField val kind: kotlin.Int) : java.lang.Runnable {

    /**
     * The `command` string is not stored, and `kind` is fixed to 7.
     */
    constructor(session: y0_2, controllerInfo: MediaSession.ControllerInfo, extras: Bundle, command: kotlin.String) : this(session, controllerInfo, extras, 7)

    override fun run() {
        when (kind) {
            0 -> {
                val self = target as O_2
                // The list is built from the builder only when the runnable executes, so it
                // includes anything added before then.
                val config = (arg as ImmutableList.Builder<*>).h()
                self.c.i(config, extra as MediaSource.MediaPeriodId)
            }
            1 -> {
                val self = (target as U_2.a_2).`this$0`; val info = arg as Pair<*, *>
                self.h.a0(info.first as kotlin.Int, info.second as MediaSource.MediaPeriodId, extra as MediaLoadData)
            }
            2 -> {
                val self = target as androidx.work.impl.l_2; val forceStopRunnable = arg as androidx.concurrent.futures.c_2.d_2<*>
                // Starts as true and stays true when `get()` is interrupted or fails, so those
                // cases are reported as `reschedule = true`.
                var allConstraintsMet = true
                try { allConstraintsMet = forceStopRunnable.b.get() as kotlin.Boolean }
                catch (ignored: InterruptedException) {} catch (ignored: ExecutionException) {}
                // Removing the entry and notifying listeners both happen while holding `self.k`,
                // so they do not interleave with other code that locks the same object.
                synchronized(self.k) { val workId = kotlinx.coroutines.E_2.toRectangle((extra as androidx.work.impl.M_2).a)
                    // The entry is removed only if the stored value is this exact `extra` object.
                    // A newer value registered under the same id stays.
                    if (self.c(workId.a) === extra) { self.b(workId.a) }
                    Logger.get().a(androidx.work.impl.l_2.l, "${androidx.work.impl.l_2::class.java.simpleName} ${workId.a} executed; reschedule = $allConstraintsMet")
                    // Every listener in `j` receives the id and the same flag, in list order.
                    for (listener in self.j as ArrayList<*>) { listener as androidx.work.impl.b_2; listener.a(workId, allConstraintsMet) } }
            }
            3 -> {
                val handle = target as com.fenlator.common.guide.GuideHandle; val lifecycleOwner = arg as LifecycleOwner
                val observer = extra as `FeatureGuideManager$show$2$observer$1`
                // Only the currently active handle is ended through its controller with Cancelled,
                // and nothing happens if no controller is active. Any other handle is dismissed
                // directly with its owner and observer.
                if (FeatureGuideManager.getActiveHandle() === handle) { FeatureGuideManager.getActiveController()?.finish(com.fenlator.common.guide.GuideResult.Cancelled) }
                else { FeatureGuideManager.dismissHandle(handle, lifecycleOwner, observer) }
            }
            4 -> {
                val holder = target as com.fenlator.mvp.viewbinder.find.DramaPageViewBinder.DramaPageViewHolder
                val item = arg as DramaPageBean
                val dramaPageViewBinder = extra as com.fenlator.mvp.viewbinder.find.DramaPageViewBinder
                val recyclerView = holder.recyclerView
                // content does not fill the list yet, so the next page is requested right away
                if (recyclerView.computeVerticalScrollRange() <= recyclerView.height && !item.over) {
                    showToast(dramaPageViewBinder.tag)
                    dramaPageViewBinder.host.loadPage(item.curPage + 1, 10)
                }
            }
            5 -> {
                val self = (target as SettableFuture<SessionResult>); val runnable = arg as K0.e_2
                val result = extra as SessionResult
                // The runnable and the result are applied only when the future's `a` is not of
                // type `a_2.b_2`. Any Throwable from either call is handed to `n` instead of
                // escaping `run()`.
                try { if (self.a !is com.google.common.util.concurrent.a_2.b_2) { runnable.run(); self.m(result) } }
                catch (e: Throwable) { self.n(e) }
            }
            6 -> {
                val self = (target as `h_2$a_2$a`).`this$0`; val callback = arg as Callback<kotlin.Any?>
                // The outer instance and the carried Throwable are passed to the callback's `e`.
                callback.e(self, extra as Throwable)
            }
            7 -> if ((target as y0_2).l.k(arg as MediaSession.ControllerInfo, 50001)) { throw java.lang.NullPointerException() }
            else -> {
                val self = target as MediaSessionService; val session = arg as G0_2
                val controller = extra as MediaSession
                val sessionImpl = controller.a
                // The connection is set up at most once per session, because `g` records each one,
                // keyed by the session.
                if (!session.g.containsKey(controller)) {
                    val service = session.a
                    val listener = G0_2.b_2(service, controller)
                    val hints = Bundle()
                    hints.putBoolean("androidx.media3.session.MediaNotificationManager", true)
                    val token = sessionImpl.j
                    Util.w()
                    // The connection hints get their own copy of the bundle instead of sharing
                    // `hints`.
                    val connectionHints = Bundle(hints)
                    val mainLooper = Looper.getMainLooper()
                    val controllerCb = v1.s_2<F1_2>(mainLooper)
                    // A caching bitmap loader is supplied only when `token.a.t()` is true, and
                    // null is passed otherwise.
                    val connectionState = if (token.a.t()) CacheBitmapLoader(DataSourceBitmapLoader(service)) else null
                    val controllerInfo = v1.r_2(service, token, connectionHints, listener, mainLooper, controllerCb, connectionState)
                    // The controller info is handed over by posting to a handler on the main
                    // looper, the same looper given to the controller.
                    Util.T(Handler(mainLooper), E0.K_2(controllerCb, 14, controllerInfo))
                    // The map entry is stored before `e` is called, so another run for the same
                    // session skips the setup block.
                    session.g[controller] = controllerCb; controllerCb.e(E0.y_2(session, controllerCb, listener, controller, 4), session.e)
                }
                // This assignment runs on every call, even when the session was already connected.
                sessionImpl.v = self.b_2()
            }
        }
    }
}
