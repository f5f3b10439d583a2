/*
 * Tracks connectivity as a LiveData of ConnectionState, fed by a NetworkChangeCallback that is
 * registered on the default network when the monitor is built. That callback and the broadcast
 * receiver object in init both go through updateState, which locks and posts only changed states.
 * getInstance keeps one monitor per process, built from the application context, so the registered
 * callback holds no Activity.
 */
package com.fenlator.net.manager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import androidx.lifecycle.MutableLiveData
import com.fenlator.main.MainActivity

class NetworkMonitor(private val context: Context) {

    /**
     * Lazy, so the system service is looked up on first use, which is the registration in init.
     */
    private val connectivityManager: ConnectivityManager by lazy {
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }
    /**
     * postValue lets callbacks on any thread update the state, and observers get values on the
     * main thread. Several posts made before delivery may collapse to the last one.
     */
    val state = MutableLiveData<ConnectionState>()
    /**
     * Read and written only inside synchronized(this) in updateState, and compared with equals.
     */
    private var lastPosted: ConnectionState? = null
    /**
     * Declared before init so it is already set when init registers it. It keeps this monitor so
     * it can call updateState.
     */
    private val networkCallback = NetworkChangeCallback(this)

    init {
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
        object : BroadcastReceiver() {

            override fun onReceive(context: Context?, intent: Intent?) {
                when (intent?.action) {
                    ConnectivityManager.CONNECTIVITY_ACTION -> {
                        // Maps the active network's legacy type to a NetworkType, so TYPE_WIFI
                        // gives Connecting(WIFI). A null network, or one that is not connected,
                        // posts Connected.INSTANCE.
                        val networkInfo = connectivityManager.activeNetworkInfo
                        networkInfo?.let {
                            if (it.isConnected) {
                                when (it.type) {
                                    ConnectivityManager.TYPE_WIFI -> {
                                        updateState(
                                            ConnectionState.Connecting(
                                                NetworkType.WIFI
                                            )
                                        )
                                    }

                                    ConnectivityManager.TYPE_MOBILE -> {
                                        updateState(
                                            ConnectionState.Connecting(
                                                NetworkType.MOBILE
                                            )
                                        )
                                    }

                                    ConnectivityManager.TYPE_ETHERNET -> {
                                        updateState(
                                            ConnectionState.Connecting(
                                                NetworkType.ETHERNET
                                            )
                                        )
                                    }

                                    ConnectivityManager.TYPE_VPN -> {
                                        updateState(
                                            ConnectionState.Connecting(
                                                NetworkType.VPN
                                            )
                                        )
                                    }

                                    else -> {
                                        updateState(
                                            ConnectionState.Connecting(
                                                NetworkType.OTHER
                                            )
                                        )
                                    }
                                }
                            } else {
                                updateState(ConnectionState.Connected.INSTANCE)
                            }
                        } ?: run {
                            updateState(ConnectionState.Connected.INSTANCE)
                        }
                    }
                }
            }
        }
    }

    /**
     * A value is written only when it differs from the last one posted by equals. Repeated callbacks
     * with the same state, such as several capability changes on one Wi-Fi network, emit nothing
     * new.
     */
    fun updateState(newState: ConnectionState) {
        // The lock makes the compare and the write one step, so two threads posting the same state
        // cannot both pass the check.
        synchronized(this) {
            if (lastPosted != newState) {
                lastPosted = newState
                state.postValue(newState)
            }
        }
    }

    companion object {
        @Volatile
        private var instance: NetworkMonitor? = null

        /**
         * The volatile read skips the lock once the instance is set. Inside the lock the field is
         * checked again, so racing callers create only one monitor.
         */
        fun getInstance(activity: MainActivity): NetworkMonitor {
            return instance ?: synchronized(this) {
                instance ?: NetworkMonitor(activity.applicationContext).also {
                    instance = it
                }
            }
        }
    }
}
