/*
 * Adapts one object to several callback interfaces by casting source and extra to whatever each
 * interface's caller needs. The player listener event, the analytics event, the remote call and
 * the track factory each read their own fixed pair of types and ignore kind. Only d looks at kind,
 * choosing between two ways of running work on an executor against a completer. A source or extra
 * of the wrong type for the method being called fails with a ClassCastException.
 */
package app.listeners

import analytics.AnalyticsCollector
import androidx.media3.exoplayer.analytics.AnalyticsListener
import android.os.RemoteException
import com.google.common.collect.ImmutableList
import androidx.media3.common.FlagSet
import androidx.media3.common.Player
import media.SelectionParameters
import androidx.media3.common.TrackGroup
import session.ControllerConnection
import session.PlayerTransition
import session.SessionBinder
import trackselection.LabeledTrackInfo
import trackselection.SelectorParameters
import trackselection.TrackInfo
import androidx.media3.common.util.ListenerSet
import workrunner.CompleterRunnable
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicBoolean
import androidx.work.DirectExecutor

/**
 * Shared callback whose behaviour is selected by [kind], acting on [source] with [extra].
 */
class ForegroundCallback(
    @JvmField val source: Any?,
    @JvmField val kind: Int,
    @JvmField val extra: Any?
) : TrackInfo.Factory,
    androidx.concurrent.futures.c_2.c_3<Any?>,
    ListenerSet.IterationFinishedEvent<AnalyticsListener>,
    ControllerConnection.RemoteCall,
    ListenerSet.Event<Player.Listener> {

    /**
     * Passes kind 2, which is not 1, so d takes its else branch and runs block on executor.
     */
    constructor(executor: ExecutorService, block: () -> Any?) : this(executor, 2, block)

    override fun invoke(listener: Player.Listener) {
        // extra may be null and goes first, before the transition's previous and current values.
        val transition = source as PlayerTransition
        listener.onTransition(extra as Int?, transition.previous, transition.current)
    }

    override fun invoke(listener: AnalyticsListener, flags: FlagSet) {
        // The flags from the finished listener iteration are paired with the collector's event
        // times, and extra must be the Player the events came from.
        val events = AnalyticsListener.Events(flags, (source as AnalyticsCollector).eventTimes)
        listener.onEvents(extra as Player, events)
    }

    /**
     * Each branch makes a fresh flag that both the listener and the task share. Kind 1 returns the
     * label string and every other kind returns Unit.
     */
    override fun d(completer: androidx.concurrent.futures.c_2.a_2<Any?>): Any? {
        return when (kind) {
            1 -> {
                val cancelled = AtomicBoolean(false)
                val listener = androidx.work.r_2(cancelled, 0)
                val directExecutor = DirectExecutor.INSTANCE
                val cancellationFuture = completer.c
                // When completer.c is null, no listener is registered and only the task holds the
                // flag.
                if (cancellationFuture != null) {
                    cancellationFuture.e(listener, directExecutor)
                }
                // Kind 1 needs extra and source as these two types. Any other kind needs extra as
                // a no-argument block and source as an ExecutorService.
                val task = CompleterRunnable(cancelled, completer, extra as androidx.work.impl.utils.r_2, 1)
                (source as androidx.work.impl.utils.l_2).execute(task)
                "setForegroundAsync"
            }
            else -> {
                val cancelled = AtomicBoolean(false)
                val listener = androidx.work.r_2(cancelled, 1)
                val directExecutor = DirectExecutor.INSTANCE
                val cancellationFuture = completer.c
                if (cancellationFuture != null) {
                    cancellationFuture.e(listener, directExecutor)
                }
                @Suppress("UNCHECKED_CAST")
                val task = CompleterRunnable(cancelled, completer, extra as () -> Any?)
                (source as ExecutorService).execute(task)
                Unit
            }
        }
    }

    /**
     * A RemoteException from sendParameters goes to the caller and is not caught here.
     */
    @Throws(RemoteException::class)
    override fun run(binder: SessionBinder, seq: Int) {
        // The selection parameters cross the binder as a Bundle, sent with the caller's sequence
        // number.
        binder.sendParameters((source as ControllerConnection).stub, seq, (extra as SelectionParameters).toBundle())
    }

    override fun create(
        trackIndex: Int,
        tracks: TrackGroup,
        trackSupport: IntArray
    ): ImmutableList<*> {
        val builder = ImmutableList.Builder<Any?>()
        // Adds one entry per track in the group, and trackSupport must have at least tracks.length
        // entries. For example, a group of three tracks gives entries for indices 0, 1 and 2, all
        // sharing trackIndex, the parameters and the label.
        for (i in 0 until tracks.length) {
            val support = trackSupport[i]
            val parameters = source as SelectorParameters
            val label = extra as String?
            builder.c(
                LabeledTrackInfo(
                    trackIndex,
                    tracks,
                    i,
                    parameters,
                    support,
                    label
                )
            )
        }
        return builder.h()
    }
}
