/*
 * Runs one of four posted actions, chosen by an integer mode fixed at construction. Three untyped
 * slots are cast to whatever types that mode expects. A wrong type throws ClassCastException when
 * run is invoked, not when the runnable is built.
 */
package app.tasks2

import android.graphics.Rect
import android.util.Pair
import android.view.View
import androidx.fragment.app.O_2
import androidx.media3.exoplayer.U_2
import com.dorsarix.fusion.auth.FusionAuthProxy
import com.dorsarix.fusion.auth.token.DorsarixFusionAuthToken
import mediasource.MediaLoadInfo
import mediasource.MediaSourceInfo
import recovery.OfflineSource
import recovery.RecoveryOptions
import recovery.StatusDispatcher

// Runnable shared by several posted callbacks; mode selects which one runs
class DispatchRunnable : Runnable {
    val mode: Int
    val target1: Any?
    val target2: Any?
    val extra: Any?

    constructor(target1: Any?, target2: Any?, extra: Any?, mode: Int) {
        this.mode = mode
        this.target1 = target1
        this.target2 = target2
        this.extra = extra
    }

    override fun run() {
        when (mode) {
            0 -> {
                val token = extra as DorsarixFusionAuthToken?
                FusionAuthProxy.a(target1 as FusionAuthProxy?, target2 as String?, token)
            }
            1 -> {
                val rect = extra as Rect?
                O_2.j(target2 as View?, rect)
            }
            2 -> {
                // Mode 2 needs target2 to be a Pair of an Int index and a PeriodId. A null first
                // or second component fails these non-null casts.
                val listener = (target1 as U_2.a_2).`this$0`.h
                val pair = target2 as Pair<*, *>
                val index = pair.first as Int
                val periodId = pair.second as MediaSourceInfo.PeriodId
                listener.onLoadEvent(index, periodId, extra as MediaLoadInfo?)
            }
            else -> {
                val opts = target1 as RecoveryOptions
                if (!opts.isFinished()) {
                    val status = opts.status
                    (target2 as StatusDispatcher.Listener).onStatus(status, extra as OfflineSource.Info?)
                }
            }
        }
    }
}
