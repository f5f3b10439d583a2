/*
 * Serves as the network-request constraint controller. It builds a flow of constraint states from
 * a coroutine block and decides which work specs it handles. Specs it handles are never polled
 * through b.
 */
package androidx.work.impl.constraints

import androidx.work.impl.model.WorkSpec
import android.net.ConnectivityManager
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.channels.BufferOverflow

class f_2(@JvmField val a: ConnectivityManager) :
    androidx.work.impl.constraints.controllers.e_2 {

    @JvmField
    val b = 1000L

    override fun a(constraints: androidx.work.e_2): kotlinx.coroutines.flow.b_2<b_2> {
        // The block receives the constraints and this controller, so it can reach the
        // ConnectivityManager in a.
        val block = e_2(constraints, this, null)
        return kotlinx.coroutines.flow.b_2(
            block,
            EmptyCoroutineContext.a,
            -2,
            BufferOverflow.SUSPEND
        )
    }

    override fun b(workSpec: WorkSpec): Boolean {
        // b may be called only for specs that c rejects. Such specs always report not constrained,
        // and a spec that c accepts throws IllegalStateException.
        check(!c(workSpec)) {
            "isCurrentlyConstrained() must never be called on" +
                "NetworkRequestConstraintController. isCurrentlyConstrained() is called only on " +
                "older platforms where NetworkRequest isn't supported"
        }
        return false
    }

    /**
     * A spec belongs to this controller when j.a() yields a non-null value.
     */
    override fun c(workSpec: WorkSpec) = workSpec.j.a() != null
}
