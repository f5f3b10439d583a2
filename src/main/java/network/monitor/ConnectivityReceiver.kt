/*
 * Listens for connectivity-change broadcasts and publishes a connected or disconnected
 * NetworkState into the shared NetworkMonitor's LiveData. It writes only when no state exists yet
 * or when the connected flag differs from the stored one, so observers get no repeated emissions.
 */
package network.monitor

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import kotlinx.coroutines.E_2

class ConnectivityReceiver : BroadcastReceiver() {

    /**
     * Set to true from outside to ignore the next connectivity broadcast, which then clears the
     * flag again.
     */
    var skipNext = false

    override fun onReceive(context: Context, intent: Intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION == intent.getAction()) {
            if (skipNext) {
                skipNext = false
                return
            }
            // Example: stored connected=true and a false result from isNetworkAvailable gives
            // NetworkState(false), while stored connected=false leaves the value untouched.
            if (!E_2.isNetworkAvailable(context)) {
                NetworkMonitor.get().state.let {
                    if (it.value != null) {
                        if (it.value!!.connected) {
                            // The value is assigned directly, and LiveData requires that to happen
                            // on the main thread.
                            NetworkMonitor.get().state.value = NetworkState(false)
                        }
                    } else {
                        NetworkMonitor.get().state.value = NetworkState(false)
                    }
                }
            } else {
                NetworkMonitor.get().state.let {
                    if (it.value != null) {
                        if (!it.value!!.connected) {
                            NetworkMonitor.get().state.value = NetworkState(true)
                        }
                    } else {
                        NetworkMonitor.get().state.value = NetworkState(true)
                    }
                }
            }
            skipNext = false
        }
    }
}
