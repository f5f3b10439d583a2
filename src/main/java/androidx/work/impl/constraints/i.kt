package androidx.work.impl.constraints

import android.net.ConnectivityManager
import androidx.work.Logger

/**
 * Removes a constraint listener and unregisters the shared callback once no listener is left.
 */
class i(
    private val onConstraintState: (b_2) -> Unit,
    private val connManager: ConnectivityManager,
    private val tracker: j_2
) : () -> Unit {
    override fun invoke() {
        // Holding j_2.b keeps the listener removal, unregistering and state reset atomic against
        // other listener changes.
        synchronized(j_2.b) {
            j_2.c.remove(onConstraintState)
            if (j_2.c.isEmpty()) {
                Logger.get().a(m_2.a, "NetworkRequestConstraintController unregister shared callback")
                connManager.unregisterNetworkCallback(tracker)
                // The shared fields are reset together with unregistering, so they never point at
                // a removed callback.
                j_2.d = null
                j_2.e = false
            }
        }
    }
}
