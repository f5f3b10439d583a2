package network.monitor

/** The connectivity that ConnectivityReceiver last posted to NetworkMonitor.state. */
data class NetworkState(val connected: Boolean)
