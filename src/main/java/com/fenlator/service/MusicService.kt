package com.fenlator.service

import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.widget.Toast
import androidx.media3.exoplayer.ExoPlayer
import com.fenlator.ext.checkTagDebug
import com.fenlator.net.HttpClientHolder
import com.fenlator.storage.db.MusicDatabase
import com.fenlator.utils.parseIdFromMediaId
import com.fenlator.utils.toMediaItem
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import prefs.AppSettings
import androidx.media3.session.MediaSession as H0_2
import androidx.media3.session.MediaSessionService as d1_2
import java.io.IOException
import java.util.concurrent.Executor
import androidx.media3.common.AudioAttributes
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.common.util.Util
import com.google.common.collect.ImmutableList
import androidx.media3.session.CacheBitmapLoader
import androidx.media3.datasource.DataSourceBitmapLoader
import androidx.core.content.ContextCompat

class MusicService : d1_2() {

    private val logTag = MusicService::class.java.simpleName

    private lateinit var session: H0_2
    private lateinit var player: AudioFocusPlayer
    private lateinit var database: MusicDatabase
    private var becomingNoisyReceiver: NoisyAudioReceiver? = null
    private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onCreate() {
        super.onCreate()
        database = MusicDatabase.getInstance(applicationContext)
        val context = applicationContext
        // Configure the player
        val okHttpDataSourceFactory = G4.b_2.a_2(HttpClientHolder.getClient())
        val cacheDataSourceFactory = G4.a_2.a_3(context, okHttpDataSourceFactory)
        val audioAttributes = AudioAttributes(1, 0, 1, 1, 0)
        val builder = ExoPlayer.Builder(context)
        m0.a_2.h(!builder.x)
        builder.k = audioAttributes
        m0.a_2.h(!builder.x)
        builder.l = true
        m0.a_2.h(!builder.x)
        builder.v = true
        val defaultDataSourceFactory = p0.n_2.a_2(context)
        val mediaSourceFactory = DefaultMediaSourceFactory(defaultDataSourceFactory, M0.j_2())
        val cacheFactory = q0.d_2.a_2()
        cacheFactory.b = p0.r_2.b_2()
        // The shared cache is created once and reused by later service instances
        var cache = PlayerCache.cache
        if (cache == null) {
            synchronized(PlayerCache) {
                cache = PlayerCache.cache
                if (cache == null) {
                    cache = q0.q_2(
                        PlayerCache.cacheDirectory(context),
                        q0.n_2(),
                        o0.b_2(context.applicationContext.applicationContext, "exoplayer_internal.db", null, 1)
                    )
                    PlayerCache.cache = cache
                }
            }
        }
        cacheFactory.a = cache
        cacheFactory.c = cacheDataSourceFactory
        cacheFactory.d = 2
        mediaSourceFactory.b = cacheFactory
        val delegate = mediaSourceFactory.a
        // The delegate's collections are cleared only when a different factory is installed;
        // assigning the same instance again keeps them.
        if (cacheFactory !== delegate.d) {
            delegate.d = cacheFactory
            delegate.b.clear()
            delegate.c.clear()
        }
        m0.a_2.h(!builder.x)
        builder.d = androidx.media3.exoplayer.l_2(mediaSourceFactory)
        m0.a_2.h(!builder.x)
        builder.p = 5_000L
        m0.a_2.h(!builder.x)
        builder.q = 5_000L
        m0.a_2.h(!builder.x)
        builder.x = true
        val exoPlayer = androidx.media3.exoplayer.B_2(builder)
        player = AudioFocusPlayer(context, exoPlayer).apply {
            restrictQualityData(1f)
        }
        // Any controller left by an earlier player is stopped and dropped before this player
        // becomes the shared one.
        val currentPlayer = PlayerManager.isPlayingState
        if (currentPlayer != null && currentPlayer !== player) {
            PlayerManager.controller?.stop()
            PlayerManager.controller = null
        }
        PlayerManager.isPlayingState = player
        PlayerManager.isPlayingData.j(true)
        PlayerManager.get(database)
        // Create media session
        val routingPlayer = RoutingPlayer(player) { PlayerManager.get(database) }
        m0.a_2.c(player.P0())
        val InternalIntent = o2.k_2.a(packageName).apply {
            putExtra(NotificationExtra, true)
            action = Intent.ACTION_VIEW
            // CLEAR_TOP with SINGLE_TOP reuses a running activity instead of stacking another, and
            // NEW_TASK is needed to start an activity from a service context.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // Request code 0 with FLAG_UPDATE_CURRENT makes every instance replace the extras of the
        // same pending intent; FLAG_IMMUTABLE is required from API 31.
        val FeedbackPendingIntent = android.app.PendingIntent.getActivity(this, 0, InternalIntent, android.app.PendingIntent.FLAG_IMMUTABLE or android.app.PendingIntent.FLAG_UPDATE_CURRENT)
        if (Util.a_5 >= 31) {
            m0.a_2.c(H0_2.a_2.a(FeedbackPendingIntent))
        }
        session = H0_2(
            this,
            routingPlayer,
            FeedbackPendingIntent,
            ImmutableList.e,
            sessionCallback,
            Bundle.EMPTY,
            Bundle.EMPTY,
            CacheBitmapLoader(DataSourceBitmapLoader(this))
        )
        val notificationProvider = MediaNotificationProvider(applicationContext.applicationContext)
        synchronized(a) {
            f = notificationProvider
        }
        // Register becoming-noisy receiver
        becomingNoisyReceiver = NoisyAudioReceiver(this, player).apply {
            if (!isRegistered) {
                val filter = IntentFilter()
                filter.addAction("android.media.AUDIO_BECOMING_NOISY")
                filter.addAction("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED")
                filter.addAction("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED")
                ContextCompat.d(context, this, filter)
                isRegistered = true
            }
        }
        checkTagDebug(logTag)
    }

    override fun e(controller: H0_2.ControllerInfo): H0_2 = session

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        player.stop()
        checkTagDebug(logTag)
    }

    override fun onDestroy() {
        val receiver = becomingNoisyReceiver
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, hence the flag check.
        if (receiver != null && receiver.isRegistered) {
            receiver.context.unregisterReceiver(receiver)
            receiver.isRegistered = false
        }
        becomingNoisyReceiver = null
        // Cancelling here stops pending resumption lookups from finishing after the player and
        // database are gone.
        serviceScope.cancel()
        PlayerManager.controller?.stop()
        PlayerManager.controller = null
        PlayerManager.isPlayingState = null
        PlayerManager.isPlayingData.j(false)
        val currentSession = session
        // Session release errors are swallowed so the player and the cache are still released
        // below.
        try {
            synchronized(H0_2.b) {
                H0_2.c.remove(currentSession.a.i)
            }
            currentSession.a.t()
        } catch (e: Exception) {
            // Failures while releasing the session are ignored
        }
        player.release()
        val cache = PlayerCache.cache
        if (cache != null) {
            synchronized(cache) {
                // The j flag makes repeated releases a no-op, and the finally block sets it even
                // when storing the index fails.
                if (!cache.j) {
                    cache.e.clear()
                    cache.m()
                    try {
                        cache.c.g()
                    } catch (e: IOException) {
                        m0.a_2.n("SimpleCache", "Storing index file failed", e)
                    } finally {
                        q0.q_2.p(cache.a)
                        cache.j = true
                    }
                }
            }
        }
        // A later onCreate will build a fresh cache because this one is now released.
        PlayerCache.cache = null
        checkTagDebug(logTag)
        super.onDestroy()
    }

    private val sessionCallback = object : H0_2.Callback {
        override fun a(
            mediaSession: H0_2,
            controller: H0_2.ControllerInfo,
        ): ListenableFuture<H0_2.MediaItemsWithStartPosition> {
            // The future is returned at once and completed from the IO scope; every path sets a
            // value or an exception, so the caller is never left waiting.
            val result = SettableFuture.create<H0_2.MediaItemsWithStartPosition>()
            serviceScope.launch {
                runCatching { resolveResumptionState() }
                    .onSuccess { resumption ->
                        if (resumption == null) {
                            result.setException(UnsupportedOperationException("No eligible playback state to resume"))
                            notifyOnMainThread("Playback resumption skipped: no eligible state")
                        } else {
                            result.set(resumption)
                            checkTagDebug(logTag)
                        }
                    }
                    .onFailure { error ->
                        result.setException(error)
                        notifyOnMainThread("Playback resumption failed: ${error.javaClass.simpleName}")
                    }
            }
            return result
        }
    }

    /**
     * Returns null unless this app owns playback, an id is stored, and that id is in the restored
     * queue. For a queue "a", "b", "c" and stored id "b", startIndex is 1.
     */
    private fun resolveResumptionState(): H0_2.MediaItemsWithStartPosition? {
        val settings = AppSettings
        val isLocalPlaybackActive = settings.isCurrentPlaybackOwner()
        val currentMediaId = settings.currentPlaybackId

        val songs = database.offlineManifestDao().all()
        // Entries stored without a source fall back to their secondary one
        for (song in songs) {
            // The fallback is applied only to the loaded copies; nothing is written back.
            if (song.source.isEmpty()) {
                song.source = song.fallbackSource
            }
        }
        val restoredQueue = songs.map { it.toMediaItem() }
        val persistedItem = currentMediaId.let { currentId ->
            restoredQueue.firstOrNull { it.a == currentId }
        }
        // A position is looked up only when a business id above 0 is stored and the current item
        // was found.
        val persistedPositionMs = persistedItem
            ?.takeIf { settings.currentBusinessId > 0L }
            ?.let { item ->
                settings.getChapterProgress(settings.currentBusinessId, item.parseIdFromMediaId())?.positionMs
            }

        val mediaItems = restoredQueue.map { it.a }
        // With duplicate ids the first match wins; a missing id gives -1, which blocks resumption.
        val startIndex = mediaItems.indexOf(currentMediaId)

        val isEligibleForResumption = isLocalPlaybackActive &&
            currentMediaId.isNotBlank() &&
            mediaItems.isNotEmpty() &&
            startIndex >= 0

        return if (isEligibleForResumption) {
            H0_2.MediaItemsWithStartPosition(
                restoredQueue,
                // C.TIME_UNSET when no usable position was stored
                persistedPositionMs?.takeIf { it > 0L } ?: -9223372036854775807L,
                startIndex
            )
        } else {
            null
        }
    }

    private fun notifyOnMainThread(message: String) {
        val executor: Executor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ContextCompat.a(this)
        } else {
            // The callback runs on an IO thread, and a Toast needs a Looper thread, so it is
            // posted through the main looper.
            K.d_2(Handler(mainLooper))
        }
        executor.execute {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        @JvmField
        val NotificationExtra = "${top.wangchenyan.common.a_2.a().packageName}.notification"
    }
}
