package com.fenlator.service

import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.fenlator.storage.db.MusicDatabase
import java.lang.reflect.Proxy

/**
 * Holds the app's one player controller. MusicService hands its player in when it starts (FmApp
 * starts the service by connecting a MediaController to it); the controller is built on the first
 * request after that and dropped when the service stops.
 */
object PlayerManager {
    /** The service's player, while the service runs. */
    var isPlayingState: AudioFocusPlayer? = null

    var controller: PlayerControllerImpl? = null

    /** True while the player service runs. */
    val isPlayingData = MutableLiveData(false)

    /**
     * Throws IllegalStateException while the service has not handed in its player.
     */
    fun getController(db: MusicDatabase): PlayerController {
        controller?.let { return it }
        val player = isPlayingState ?: throw IllegalStateException("The player service has not started")
        return PlayerControllerImpl(player, db).also {
            // A downloaded chapter plays from its file; any other item plays the URL the server hands out.
            it.resolveListeners.listeners += listOf(OfflineAwareResolver(), SongUrlResolver())
            controller = it
        }
    }

    /** The player service asks for the controller under this name. */
    fun get(db: MusicDatabase): PlayerController = getController(db)

    /** Releases the controller and stops the player service. */
    fun release(context: Context) {
        controller?.release()
        controller = null
        context.stopService(Intent(context, MusicService::class.java))
    }

    /** Hands out the app's player controller (an entry point of the app's component). */
    interface ControllerFactory {
        fun create(): PlayerController
    }

    /**
     * A controller for when there is no player yet: every call does nothing and returns false,
     * zero or null; its observables never change.
     */
    @Suppress("FunctionName")
    fun NoOpPlayerController(): PlayerController =
        Proxy.newProxyInstance(PlayerController::class.java.classLoader, arrayOf(PlayerController::class.java)) { proxy, method, args ->
            when {
                method.name == "equals" && method.declaringClass == Any::class.java -> proxy === args[0]
                method.name == "hashCode" && method.declaringClass == Any::class.java -> System.identityHashCode(proxy)
                method.name == "toString" && method.declaringClass == Any::class.java -> "NoOpPlayerController"
                // The observables hold no song and the idle state, so screens built before the
                // service starts can observe them.
                method.returnType == androidx.lifecycle.LiveData::class.java ->
                    MutableLiveData(if (method.name == "getSongListLive") emptyList<Any>() else null)
                method.returnType == kotlinx.coroutines.flow.StateFlow::class.java -> kotlinx.coroutines.flow.MutableStateFlow(
                    when (method.name) {
                        "getStateFlow" -> PlayerState.Idle
                        "getPlayModeFlow" -> PlayMode.Sequential
                        "getPlaybackSpeedFlow" -> 1f
                        "getIsPlayingFlow" -> false
                        "getCurrentIndexFlow", "getBufferedPercentFlow" -> 0
                        else -> 0L
                    }
                )
                else -> when (method.returnType) {
                    java.lang.Boolean.TYPE -> false
                    java.lang.Integer.TYPE -> 0
                    java.lang.Long.TYPE -> 0L
                    java.lang.Float.TYPE -> 0f
                    java.lang.Double.TYPE -> 0.0
                    else -> null
                }
            }
        } as PlayerController
}
