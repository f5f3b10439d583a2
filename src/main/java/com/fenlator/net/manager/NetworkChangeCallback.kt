package com.fenlator.net.manager

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

class NetworkChangeCallback(private val monitor: NetworkMonitor) :
    ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        // Network available.
        monitor.updateState(ConnectionState.Disconnected.INSTANCE)
    }

    override fun onCapabilitiesChanged(
        network: Network,
        networkCapabilities: NetworkCapabilities,
    ) {
        super.onCapabilitiesChanged(network, networkCapabilities)

        // Check for different network types
        val networkType = when {
            // WIFI
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType.WIFI
            // MOBILE
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkType.MOBILE
            // ETHERNET
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkType.ETHERNET
            // VPN
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> NetworkType.VPN
            else -> NetworkType.OTHER
        }
        // This can fire many times for one network. updateState drops values equal to the last
        // one posted.
        monitor.updateState(ConnectionState.Connecting(networkType))
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        // Network lost. Network unavailable
        monitor.updateState(ConnectionState.Connected.INSTANCE)
    }
}
