package app.actions

import E0.o_2
import E0.v_2
import android.content.Context
import android.os.Looper
import android.os.RemoteException
import android.view.Surface
import android.widget.TextView
import com.fenlator.databinding.PopupComicCommentBinding
import com.fenlator.mvc.media.comment.MediaCommentPopup
import com.google.common.util.concurrent.k_2
import v1.F1_2
import v1.H0_2
import v1.J1_2
import v1.M1_2
import v1.O0_2
import v1.n0_2
import v1.v0_2
import v1.z1_2

// Callback shared by many call sites; [kind] selects the call site,
// [target] and [argument] carry the two values it captured.
class CallbackAdapter(
    val target: Any?,
    val kind: Int,
    val argument: Any?,
) : M0.r_2, m3.b_2, m0.p_2.a_2, n0_2.c_2, v0_2.a_2, m0.i, z1_2.e_2 {

    override fun a(code: Int, item: Any?) {
        val popup = target as MediaCommentPopup
        val context = argument as Context
        // Only code 10000 with a J3.a_2 item starts a reply. Any other code or item is ignored.
        if (code == 10000 && item is J3.a_2) {
            popup.replyComment = item
            val commentEdit: TextView = (popup.binding as PopupComicCommentBinding).commentEdit
            val name = item.o()
            // A null name shows as an empty string in the hint.
            commentEdit.setHint(context.getString(2131953503, name ?: ""))
            MediaCommentPopup.openInput(popup)
        }
    }

    override fun accept(param0: Any?) {
        val callback = param0 as F1_2
        val session = target as z1_2
        var parameters = argument as j0.J
        val overrides = parameters.A
        // With no overrides, the parameters pass through unchanged.
        if (!overrides.isEmpty()) {
            val builder = parameters.a().c()
            val iterator = overrides.k_3().p_4()
            // rebind each override to the session's current track group with the same id
            while (iterator.hasNext()) {
                val trackOverride = iterator.next() as j0.I_2
                val group = trackOverride.a
                val current = session.j.h.get(group.b) as j0.H_2?
                if (current != null && trackOverride.a.a == current.a) {
                    builder.a(j0.I_2(current, trackOverride.b))
                    continue
                }
                builder.a(trackOverride)
            }
            parameters = builder.b()
        }
        callback.y0(parameters)
    }

    override fun b(param0: Any?) {
        (param0 as s0.b_2).g(target as s0.b_2.a_2, argument as v_2)
    }

    override fun c(
        sessionImpl: O0_2,
        controller: H0_2.e_2,
        sequenceNumber: Int,
    ): Any =
        if (sessionImpl.j()) {
            k_2.v(M1_2(-100))
        } else {
            m0.D_2.d0(
                (target as z1_2.e_2).c(sessionImpl, controller, sequenceNumber) as com.google.common.util.concurrent.p_2<*>,
                androidx.work.q_2(sessionImpl, controller, argument as z1_2.d_2),
            )
        }

    override fun d(): Array<M0.n_2> {
        val factory = target as o_2
        val parserFactory = factory.c
        val format = argument as j0.m_2
        return arrayOf<M0.n_2>(if (parserFactory.c(format)) j1.k_2(factory.c.a(format), format) else o_2.b_2(format))
    }

    @Throws(RemoteException::class)
    override fun g(session: v1.l_2, sequenceNumber: Int) {
        val captured = argument
        val controllerImpl = target
        when (kind) {
            3 -> session.x((controllerImpl as n0_2).c, sequenceNumber, captured as Surface?)

            else -> {
                val controller = controllerImpl as n0_2
                val builder = com.google.common.collect.x_2.a_2<Any>()
                var index = 0
                // Items are converted with c(true) in list order. An empty list sends an empty
                // bundle list.
                while (true) {
                    val items = captured as List<*>
                    if (index >= items.size) {
                        break
                    }
                    builder.c((items[index] as j0.r_2).c(true))
                    index++
                }
                val bundles = builder.h()
                session.F1(controller.c, sequenceNumber, j0.e_2(bundles))
            }
        }
    }

    override fun k(controller: n0_2) {
        // Nothing changes unless R0() is true.
        if (controller.R0()) {
            val oldCommands = controller.r
            val commands = argument as j0.A_2.a_2
            val commandsUnchanged = m0.D_2.a(oldCommands, commands)
            val oldSessionCommands = controller.q
            val sessionCommands = target as J1_2
            val sessionCommandsUnchanged = m0.D_2.a(oldSessionCommands, sessionCommands)
            // When both command sets equal the current ones, nothing is updated or notified.
            if (!commandsUnchanged || !sessionCommandsUnchanged) {
                controller.q = sessionCommands
                val intersectedChanged: Boolean
                if (!commandsUnchanged) {
                    controller.r = commands
                    val previous = controller.t
                    controller.t = n0_2.U0(commands, controller.s)
                    intersectedChanged = controller.t != previous
                } else {
                    intersectedChanged = false
                }
                val layoutChanged: Boolean
                // p is recomputed only when the session commands or the intersection t changed. A
                // recomputation to an equal layout does not trigger D().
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
                    // These notifications must run on the looper of e, and the check fails on any
                    // other thread.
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
