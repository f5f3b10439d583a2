/*
 * Stores a kind code and up to three captured values, so one Runnable class can carry several
 * unrelated deferred callbacks. run() casts the fields back to the types that kind expects and
 * calls into them. The TokenOutInterceptor constructor fixes kind 3, the LibraryStub constructor
 * fixes 4, and the four-argument constructor accepts any kind. A kind paired with mismatched
 * values fails with ClassCastException only when run() executes.
 */
package app.dispatch2

import androidx.emoji2.text.EmojiCompatInitializer
import androidx.work.WorkerParameters
import androidx.work.impl.D_2
import app.api.RequestParams
import app.api.TokenOutInterceptor
import java.util.concurrent.ThreadPoolExecutor
import v1.LibraryStub
import v1.SessionImpl
import v1.SessionStub
import w1.BrowserService
import androidx.emoji2.text.FontRequestEmojiCompatConfig
import androidx.work.impl.StartStopToken

/** Runs one of several deferred callbacks, selected by [kind], on the captured values. */
class DispatchRunnable : Runnable {
    /**
     * Selects the branch in run(); any value outside 0 to 4 falls through to the SessionStub
     * branch.
     */
    @JvmField val kind: Int
    @JvmField val target: Any?
    @JvmField val payload: Any?
    @JvmField val argument: Any?

    constructor(target: TokenOutInterceptor, params: RequestParams, tips: String) {
        kind = 3
        this.target = target
        payload = params
        argument = tips
    }

    override fun run() {
        when (kind) {
            0 -> {
                val listener = (target as androidx.media3.exoplayer.rtsp.b_2).c
                val transport = argument as String
                val loadInfo = listener.loadInfo as androidx.media3.exoplayer.rtsp.f_2.d_2
                loadInfo.c = transport
                val channel = payload as androidx.media3.exoplayer.rtsp.a_2
                val dataListener = channel.k()
                val period = loadInfo.`this$0`
                // Registration happens only when k() returns a listener, but z() is called in
                // either case.
                if (dataListener != null) {
                    period.d.i.c.put(channel.e(), dataListener)
                    period.v = true
                }
                period.z()
            }
            1 -> {
                val loader = target as EmojiCompatInitializer.b_2
                val callback = argument as androidx.emoji2.text.f_2.h_2
                val executor = payload as ThreadPoolExecutor
                try {
                    val config = androidx.emoji2.text.c_2.a(loader.a)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val metadataLoader = config.a as FontRequestEmojiCompatConfig.FontRequestMetadataLoader
                    synchronized(metadataLoader.d) {
                        metadataLoader.f = executor
                    }
                    config.a.a(androidx.emoji2.text.g_2(callback, executor))
                } catch (e: Throwable) {
                    callback.a(e)
                    executor.shutdown()
                }
            }
            2 -> (target as D_2).a.f(argument as StartStopToken, payload as WorkerParameters.a_2)
            3 -> (target as TokenOutInterceptor).notifyTips(payload as RequestParams, argument as String)
            4 -> {
                // If command 50004 is unavailable for this controller, the branch throws before
                // sendResult, so no result is sent.
                if (!(target as LibraryStub).controllerManager.isCommandAvailable(argument as SessionImpl.Controller, 50004)) {
                    throw NullPointerException()
                }
                (payload as BrowserService.Result).sendResult(null)
            }
            else -> {
                // The captured Runnable runs first, and finish is called only if it returns
                // without throwing.
                val stub = target as SessionStub
                (argument as Runnable).run()
                stub.impl.controllerManager.finish(payload as SessionImpl.Controller)
            }
        }
    }

    constructor(target: Any?, argument: Any?, payload: Any?, kind: Int) {
        this.kind = kind
        this.target = target
        this.argument = argument
        this.payload = payload
    }

    /**
     * The controller goes into argument and the result into payload, which is the layout kind 4
     * reads back in run().
     */
    constructor(target: LibraryStub, controller: SessionImpl.Controller, result: BrowserService.Result, tag: String) {
        kind = 4
        this.target = target
        argument = controller
        payload = result
    }
}
