/*
 * Acts as one callback object for several interfaces, with the integer `kind` and the `target`
 * fixed at construction. `apply_2` passes its argument to a function-object target picked by
 * `kind` and casts the result to the type expected for that kind. `b` sends player or analytics
 * events to the listener it is given, reading data from `target`. The other overrides ignore
 * `kind` and each cast `target` to one fixed type. Nothing checks that `kind` and `target` match,
 * so a wrong pairing throws ClassCastException when the callback runs.
 */
package app.dispatch2

import android.view.View
import androidx.media3.exoplayer.V_2
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fenlator.customer.service.v3.CustomerServiceConversationFragment
import com.fenlator.http.function.RetryDelayFunction
import com.fenlator.mvc.mine.home.HistoryFragment
import com.fenlator.mvp.model.bean.DramaPageBean
import com.fenlator.mvp.presenter.DramaPageRetryFallback
import com.fenlator.mvp.presenter.NullableListExtractor
import com.fenlator.mvp.presenter.RecCatFallback
import androidx.media3.common.Player
import v1.C1_2
import v1.D1_2
import androidx.media3.session.MediaSession
import v1.L1_2
import v1.a1_2
import v1.n0_2
import v1.u0_2
import v1.v0_2
import androidx.media3.common.util.ListenerSet
import androidx.activity.result.ActivityResultCallback
import androidx.media3.exoplayer.analytics.AnalyticsListener
import io.reactivex.ObservableSource
import androidx.media3.common.PlaybackException
import com.chad.library.adapter.base.BaseQuickAdapter

class TaggedCallback(
    val kind: Int,
    val target: Any
) : SwipeRefreshLayout.OnRefreshListener, ListenerSet.Event, ActivityResultCallback, C9.d_2, R2.a_2, v0_2.a_2, a1_2.g_2 {

    /**
     * The event time is discarded; the list becomes the target, with `kind` 11.
     */
    constructor(eventTime: AnalyticsListener.EventTime?, list: List<*>) : this(11, list)

    override fun E(o: Any?) {
        val dramaList = o as List<*>
        val fragment = this.target as CustomerServiceConversationFragment
        if (!dramaList.isEmpty()) {
            // Passes at most the first 9 items; for example 15 items give 9 and 4 give 4. An empty
            // list never reaches the view model.
            val mutableDramaList = dramaList.take(9)
            fragment.getViewModel().V(mutableDramaList)
        }
    }

    override fun apply_2(o: Any?): Any? {
        // Kinds 6, 8 and 9 each expect their own function type; every other kind treats the target
        // as a NullableListExtractor.
        return when (this.kind) {
            6 -> {
                val function = this.target as RetryDelayFunction
                function.invoke(o) as ObservableSource
            }
            8 -> {
                val recCatFallback = this.target as RecCatFallback
                recCatFallback.invoke(o) as List<*>
            }
            9 -> {
                val fallback = this.target as DramaPageRetryFallback
                fallback.invoke(o) as DramaPageBean
            }
            else -> {
                val action = this.target as NullableListExtractor
                action.invoke(o) as List<*>
            }
        }
    }

    override fun b(o: Any) {
        val target = this.target
        // Kinds 3, 4 and 12 read different data from the target; any other kind expects the target
        // to be a PlaybackException.
        when (this.kind) {
            3 -> {
                val listener = o as Player.Listener
                listener.s((target as V_2).o)
            }
            4 -> {
                val listener = o as Player.Listener
                listener.t0(target as l0.b_2)
            }
            11 -> {
                (o as AnalyticsListener).javaClass
            }
            12 -> {
                val listener = o as Player.Listener
                val trackInfo: D1_2 = (target as u0_2.d_2).a
                // Passes fields `r` and `s` of the target's `a` as the two arguments.
                listener.K(trackInfo.r, trackInfo.s)
            }
            else -> {
                val listener = o as Player.Listener
                listener.d(target as PlaybackException)
            }
        }
    }

    override fun e(msg: MediaSession.ControllerInfo) {
        val bridge = this.target as a1_2
        // Does not consult `kind`; the controller info is not read.
        bridge.g.s.b()
    }

    override fun f(
        adapter: BaseQuickAdapter,
        view: View,
        position: Int
    ) {
        HistoryFragment.onCatalogueItemClick(
            this.target as HistoryFragment,
            adapter,
            view,
            position
        )
    }

    override fun i() {
        val fragment = this.target as a3.e_2
        fragment.x()
    }

    override fun k(holder: n0_2) {
        val builder = holder
        // Acts only when `R0()` is true and `j` is empty.
        if (builder.R0() && builder.j.isEmpty()) {
            val slot_b = builder.n.c
            // `n` is replaced only when its `c` slot is below the target's `c` and `C1_2.a`
            // accepts the pair; otherwise `n` is left as it is.
            if (slot_b.c < (this.target as L1_2).c && C1_2.a(this.target as L1_2, slot_b)) {
                builder.n = builder.n.j(this.target as L1_2)
            }
        }
    }
}
