/*
 * Holds one process-wide NetworkMonitor, created lazily under a lock, whose state LiveData carries
 * the latest NetworkState.
 */
package network.monitor

class NetworkMonitor {
    val state = androidx.lifecycle.MutableLiveData<NetworkState>()

    companion object {
        private val instanceLazy: Lazy<NetworkMonitor> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED, { NetworkMonitor() })

        fun get() = instanceLazy.value
    }
}
