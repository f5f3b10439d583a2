/*
 * Implements several single-method callback interfaces on one object, and each override casts
 * target and argument to the types its call site captured. The comment popup's a picks a reply
 * target. accept rebinds track-selection overrides before handing the parameters on. b forwards a
 * load event to an analytics listener. c and g issue session commands, d builds an extractor array
 * for a format, and k folds new command sets into a controller and notifies its listeners. Only g
 * reads kind, so the other overrides act the same for every kind value.
 */
package app.actions

import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaLoadData
import android.content.Context
import android.os.Looper
import android.os.RemoteException
import android.view.Surface
import android.widget.TextView
import com.fenlator.databinding.PopupComicCommentBinding
import com.fenlator.mvc.media.comment.MediaCommentPopup
import com.google.common.util.concurrent.Futures
import v1.F1_2
import androidx.media3.session.MediaSession
import androidx.media3.session.SessionCommands
import androidx.media3.session.SessionResult
import v1.O0_2
import v1.n0_2
import v1.v0_2
import v1.z1_2
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.common.util.ListenerSet
import androidx.media3.common.util.Consumer
import androidx.media3.common.Tracks
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.TrackGroup
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.common.util.Util
import com.google.common.util.concurrent.ListenableFuture
import androidx.media3.common.Format
import com.google.common.collect.ImmutableList
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.BundleListRetriever

// Callback shared by many call sites; [kind] selects the call site,
// [target] and [argument] carry the two values it captured.
class CallbackAdapter(
    val target: Any?,
    val kind: Int,
    val argument: Any?,
) : ExtractorsFactory, m3.b_2, ListenerSet.Event, n0_2.c_2, v0_2.a_2, Consumer, z1_2.e_2 {

    /**
     * Acts only when code is 10000 and item is a J3.a_2, and ignores any other code or item type.
     * The item becomes the popup's reply target. The hint is formatted from a string resource with
     * the value of o(), using an empty string when that is null, and the input is opened last.
     */
    override fun a(code: Int, item: Any?) {
        val popup = target as MediaCommentPopup
        val context = argument as Context
        if (code == 10000 && item is J3.a_2) {
            popup.replyComment = item
            val commentEdit: TextView = (popup.binding as PopupComicCommentBinding).commentEdit
            val name = item.o()
            commentEdit.setHint(context.getString(2131953503, name ?: ""))
            MediaCommentPopup.openInput(popup)
        }
    }

    /**
     * With no overrides the parameters pass through untouched; otherwise a rebuilt copy is passed
     * to y0.
     */
    override fun accept(param0: Any?) {
        val callback = param0 as F1_2
        val session = target as z1_2
        var parameters = argument as Tracks
        val overrides = parameters.A
        if (!overrides.isEmpty()) {
            val builder = parameters.a().c()
            val iterator = overrides.k_3().p_4()
            // rebind each override to the session's current track group with the same id
            while (iterator.hasNext()) {
                val trackOverride = iterator.next() as TrackSelectionOverride
                val group = trackOverride.a
                // The lookup in session.j.h is keyed by the group's b field; a missing entry or a
                // different a field keeps the original override unchanged.
                val current = session.j.h.get(group.b) as TrackGroup?
                if (current != null && trackOverride.a.a == current.a) {
                    // Keeps the override's track list b but points it at the session's own group
                    // object.
                    builder.a(TrackSelectionOverride(current, trackOverride.b))
                    continue
                }
                builder.a(trackOverride)
            }
            parameters = builder.b()
        }
        callback.y0(parameters)
    }

    override fun b(param0: Any?) {
        (param0 as AnalyticsListener).g(target as AnalyticsListener.EventTime, argument as MediaLoadData)
    }

    /**
     * When sessionImpl.j() is true, nothing is delegated and a completed future holding
     * SessionResult(-100) is returned. Otherwise target's own c runs, and its future is passed to
     * Util.d0 together with a q_2 built from the session, the controller and the captured
     * argument.
     */
    override fun c(
        sessionImpl: O0_2,
        controller: MediaSession.ControllerInfo,
        sequenceNumber: Int,
    ): Any =
        if (sessionImpl.j()) {
            Futures.immediateFuture(SessionResult(-100))
        } else {
            Util.d0(
                (target as z1_2.e_2).c(sessionImpl, controller, sequenceNumber) as ListenableFuture<*>,
                androidx.work.q_2(sessionImpl, controller, argument as z1_2.d_2),
            )
        }

    /**
     * Returns exactly one element. If the parser factory's c accepts the format, the format goes
     * through factory.c.a and is wrapped in j1.k_2 with the format; otherwise
     * DefaultMediaSourceFactory.b_2 handles it.
     */
    override fun d(): Array<M0.n_2> {
        val factory = target as DefaultMediaSourceFactory
        val parserFactory = factory.c
        val format = argument as Format
        return arrayOf<M0.n_2>(if (parserFactory.c(format)) j1.k_2(factory.c.a(format), format) else DefaultMediaSourceFactory.b_2(format))
    }

    @Throws(RemoteException::class)
    override fun g(session: v1.l_2, sequenceNumber: Int) {
        val captured = argument
        val controllerImpl = target
        // Kind 3 sends the captured Surface, which may be null; every other kind treats argument
        // as a list of MediaItem.
        when (kind) {
            3 -> session.x((controllerImpl as n0_2).c, sequenceNumber, captured as Surface?)

            else -> {
                val controller = controllerImpl as n0_2
                val builder = ImmutableList.Builder<Any>()
                var index = 0
                // Each item is turned into its c(true) form in list order; an empty list still
                // sends an empty BundleListRetriever to F1.
                while (true) {
                    val items = captured as List<*>
                    if (index >= items.size) {
                        break
                    }
                    builder.c((items[index] as MediaItem).c(true))
                    index++
                }
                val bundles = builder.h()
                session.F1(controller.c, sequenceNumber, BundleListRetriever(bundles))
            }
        }
    }

    /**
     * Does nothing unless R0() holds, and does nothing when both command sets equal the stored
     * ones.
     */
    override fun k(controller: n0_2) {
        if (controller.R0()) {
            val oldCommands = controller.r
            val commands = argument as Player.a_2
            val commandsUnchanged = Util.a(oldCommands, commands)
            val oldSessionCommands = controller.q
            val sessionCommands = target as SessionCommands
            val sessionCommandsUnchanged = Util.a(oldSessionCommands, sessionCommands)
            if (!commandsUnchanged || !sessionCommandsUnchanged) {
                // q is replaced whenever either set changed, even when the session commands are
                // equal to the old ones.
                controller.q = sessionCommands
                val intersectedChanged: Boolean
                if (!commandsUnchanged) {
                    controller.r = commands
                    val previous = controller.t
                    // t is recomputed from the new commands and s, and its equality with the old
                    // value decides whether listeners receive event 13. For example, new commands
                    // that still yield the same t update r but raise no event.
                    controller.t = n0_2.U0(commands, controller.s)
                    intersectedChanged = controller.t != previous
                } else {
                    intersectedChanged = false
                }
                val layoutChanged: Boolean
                // The layout p is rebuilt only when the session commands or t changed, and
                // comparing it by equality decides whether D() is called.
                if (sessionCommandsUnchanged && !intersectedChanged) {
                    layoutChanged = false
                } else {
                    val previousLayout = controller.p
                    controller.p = v1.b_2.a(controller.o, sessionCommands, controller.t)
                    layoutChanged = controller.p != previousLayout
                }
                if (intersectedChanged) {
                    controller.h.f(13, v1.I_2(controller, 2))
                }
                if (!sessionCommandsUnchanged) {
                    val instance = controller.Z0()
                    // Each listener call on instance.d is preceded by a check that the current
                    // thread's looper is instance.e's looper. All field updates above happen
                    // before any notification.
                    m0.a_2.h(Looper.myLooper() == instance.e.looper)
                    instance.d.l()
                }
                if (layoutChanged) {
                    val instance = controller.Z0()
                    m0.a_2.h(Looper.myLooper() == instance.e.looper)
                    instance.d.D()
                }
            }
        }
    }
}
