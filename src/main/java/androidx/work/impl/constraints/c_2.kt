/*
 * Runs as a no-argument callback that unregisters the given network callback from the
 * ConnectivityManager, but only while the shared boolean reference reports it as registered.
 */
package androidx.work.impl.constraints

import android.net.ConnectivityManager
import androidx.work.Logger
import kotlin.jvm.internal.Ref

class c_2(
    private val callbackRegistered: Ref.BooleanRef,
    private val connManager: ConnectivityManager,
    private val networkCallback: d_2
) : () -> Unit {
    override fun invoke() {
        if (callbackRegistered.element) {
            Logger.get().a(
                m_2.a,
                "NetworkRequestConstraintController unregister callback"
            )
            connManager.unregisterNetworkCallback(networkCallback)
        }
    }
}
