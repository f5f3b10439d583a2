/*
 * Runs the playback service. onCreate builds an ExoPlayer that reads media through a process-wide
 * disk cache, wraps it in AudioFocusPlayer, publishes it through PlayerManager, and exposes it
 * through a MediaSession whose RoutingPlayer is handed a lambda for PlayerManager's controller. A
 * noisy-audio receiver is registered for the service's lifetime. onDestroy unregisters it, clears
 * PlayerManager state and releases the session, player and cache. Playback-resumption requests are
 * answered from an IO coroutine that rebuilds the queue from the offline manifest table and the
 * current song and progress stored in AppSettings. session and player are lateinit, so onCreate
 * must run before onGetSession or onDestroy touch them.
 */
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
import app.prefs.AppSettings
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import java.io.IOException
import java.util.concurrent.Executor
import androidx.media3.common.AudioAttributes
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.session.CacheBitmapLoader
import androidx.media3.datasource.DataSourceBitmapLoader
import androidx.core.content.ContextCompat
import androidx.core.os.ExecutorCompat
import androidx.media3.common.C
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.FileDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.extractor.DefaultExtractorsFactory
import com.blankj.utilcode.util.IntentUtils

class MusicService : MediaSessionService() {

    private val logTag = MusicService::class.java.simpleName

    private lateinit var session: MediaSession
    private lateinit var player: AudioFocusPlayer
    private lateinit var database: MusicDatabase
    private var becomingNoisyReceiver: NoisyAudioReceiver? = null
    /**
     * SupervisorJob keeps one failed resumption coroutine from cancelling the scope for later
     * requests. The scope is cancelled in onDestroy.
     */
    private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onCreate() {
        super.onCreate()
        database = MusicDatabase.getInstance(applicationContext)
        val context = applicationContext
        // Configure the player
        val okHttpDataSourceFactory = OkHttpDataSource.Factory(HttpClientHolder.client)
        // This is the upstream, network-capable factory: DefaultDataSource hands HTTP(S) to OkHttp
        // using the shared client. It is plugged in behind the cache further down.
        val cacheDataSourceFactory = DefaultDataSource.Factory(context, okHttpDataSourceFactory)
        val audioAttributes = AudioAttributes.Builder()
            .setContentType(C.AUDIO_CONTENT_TYPE_SPEECH)
            .setUsage(C.USAGE_MEDIA)
            .setAllowedCapturePolicy(C.ALLOW_CAPTURE_BY_ALL)
            .build()
        val builder = ExoPlayer.Builder(context)
        // Passing true lets the player manage audio focus itself.
        builder.setAudioAttributes(audioAttributes, true)
        builder.setHandleAudioBecomingNoisy(true)
        val defaultDataSourceFactory = DefaultDataSource.Factory(context)
        val mediaSourceFactory = DefaultMediaSourceFactory(defaultDataSourceFactory, DefaultExtractorsFactory())
        val cacheFactory = CacheDataSource.Factory()
        // Cached bytes are read back through a plain file data source.
        cacheFactory.setCacheReadDataSourceFactory(FileDataSource.Factory())
        // The shared cache is created once and reused by later service instances
        var cache = PlayerCache.cache
        if (cache == null) {
            synchronized(PlayerCache) {
                cache = PlayerCache.cache
                if (cache == null) {
                    cache = SimpleCache(
                        PlayerCache.cacheDirectory(context),
                        NoOpCacheEvictor(),
                        StandaloneDatabaseProvider(context.applicationContext.applicationContext)
                    )
                    PlayerCache.cache = cache
                }
            }
        }
        // The non-null assertion holds because the block above always leaves cache assigned.
        cacheFactory.setCache(cache!!)
        cacheFactory.setUpstreamDataSourceFactory(cacheDataSourceFactory)
        // If reading from the cache fails, the request falls back to the upstream source instead
        // of failing playback.
        cacheFactory.setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
        mediaSourceFactory.setDataSourceFactory(cacheFactory)
        builder.setMediaSourceFactory(mediaSourceFactory)
        // Seek back and seek forward each move by 5 seconds.
        builder.setSeekBackIncrementMs(5_000L)
        builder.setSeekForwardIncrementMs(5_000L)
        val exoPlayer = builder.build()
        player = AudioFocusPlayer(context, exoPlayer).apply {
            restrictQualityData(1f)
        }
        // A player left in PlayerManager by an earlier service instance has its controller stopped
        // and dropped before the new player is published.
        val currentPlayer = PlayerManager.isPlayingState
        if (currentPlayer != null && currentPlayer !== player) {
            PlayerManager.controller?.stop()
            PlayerManager.controller = null
        }
        PlayerManager.isPlayingState = player
        PlayerManager.isPlayingData.postValue(true)
        PlayerManager.getController(database)
        // Create media session
        val routingPlayer = RoutingPlayer(player) { PlayerManager.getController(database) }
        // Falls back to an empty Intent when the package has no launch activity. CLEAR_TOP with
        // SINGLE_TOP reuses a running activity. NEW_TASK is needed because the intent starts from
        // a service context.
        val InternalIntent = (IntentUtils.getLaunchAppIntent(packageName) ?: Intent()).apply {
            putExtra(NotificationExtra, true)
            action = Intent.ACTION_VIEW
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // FLAG_IMMUTABLE is required on newer Android versions. UPDATE_CURRENT refreshes the
        // extras of an existing PendingIntent with request code 0.
        val FeedbackPendingIntent = android.app.PendingIntent.getActivity(this, 0, InternalIntent, android.app.PendingIntent.FLAG_IMMUTABLE or android.app.PendingIntent.FLAG_UPDATE_CURRENT)
        session = MediaSession.Builder(this, routingPlayer)
            .setSessionActivity(FeedbackPendingIntent)
            .setCallback(sessionCallback)
            .setBitmapLoader(CacheBitmapLoader(DataSourceBitmapLoader(this)))
            .build()
        val notificationProvider = MediaNotificationProvider(applicationContext.applicationContext)
        setMediaNotificationProvider(notificationProvider)
        // Register becoming-noisy receiver
        becomingNoisyReceiver = NoisyAudioReceiver(this, player).apply {
            if (!isRegistered) {
                val filter = IntentFilter()
                filter.addAction("android.media.AUDIO_BECOMING_NOISY")
                filter.addAction("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED")
                filter.addAction("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED")
                ContextCompat.registerReceiver(context, this, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
                isRegistered = true
            }
        }
        checkTagDebug(logTag)
    }

    /**
     * Every controller gets the same session.
     */
    override fun onGetSession(controller: MediaSession.ControllerInfo): MediaSession = session

    /**
     * Swiping the task away stops playback, but does not stop the service here.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        player.stop()
        checkTagDebug(logTag)
    }

    /**
     * Teardown order: unregister the receiver, cancel pending resumption work, clear
     * PlayerManager, release the session before the player, then release the cache. The cache is
     * set to null so the next onCreate builds a fresh SimpleCache.
     */
    override fun onDestroy() {
        val receiver = becomingNoisyReceiver
        if (receiver != null && receiver.isRegistered) {
            receiver.context.unregisterReceiver(receiver)
            receiver.isRegistered = false
        }
        becomingNoisyReceiver = null
        serviceScope.cancel()
        PlayerManager.controller?.stop()
        PlayerManager.controller = null
        PlayerManager.isPlayingState = null
        PlayerManager.isPlayingData.postValue(false)
        val currentSession = session
        // Release errors are swallowed so the player and cache below are still released.
        try {
            currentSession.release()
        } catch (e: Exception) {
            // Failures while releasing the session are ignored
        }
        player.release()
        PlayerCache.cache?.release()
        PlayerCache.cache = null
        checkTagDebug(logTag)
        super.onDestroy()
    }

    /**
     * Only playback resumption is overridden; every other callback keeps its default behaviour.
     */
    private val sessionCallback = object : MediaSession.Callback {
        override fun onPlaybackResumption(
            mediaSession: MediaSession,
            controller: MediaSession.ControllerInfo,
        ): ListenableFuture<MediaSession.MediaItemsWithStartPosition> {
            // The future is returned at once and completed later from the IO coroutine. A null
            // result is reported to the caller as UnsupportedOperationException, with a toast.
            val result = SettableFuture.create<MediaSession.MediaItemsWithStartPosition>()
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
     * Returns every manifest row as the queue, positioned at the stored current song, or null when
     * resumption is not allowed. Example: rows A, B, C, current id B, and the app owns playback
     * gives start index 1.
     */
    private fun resolveResumptionState(): MediaSession.MediaItemsWithStartPosition? {
        val settings = AppSettings
        // Resumption is refused unless AppSettings reports this app as the current playback owner.
        val isLocalPlaybackActive = settings.isCurrentPlaybackOwner()
        val currentMediaId = settings.currentSongId

        val songs = database.offlineManifestDao().all()
        // Entries stored without a source fall back to their secondary one
        for (song in songs) {
            // Rows with an empty uri take their path value before conversion to MediaItem.
            if (song.uri.isEmpty()) {
                song.uri = song.path
            }
        }
        val restoredQueue = songs.map { it.toMediaItem() }
        val persistedItem = currentMediaId.let { currentId ->
            restoredQueue.firstOrNull { it.mediaId == currentId }
        }
        // A saved position is looked up only when a current song row was found and the business id
        // is positive. The chapter id comes from the item's media id.
        val persistedPositionMs = persistedItem
            ?.takeIf { settings.currentBusinessId > 0L }
            ?.let { item ->
                settings.getChapterProgress(settings.currentBusinessId, item.parseIdFromMediaId())?.progressMs
            }

        val mediaItems = restoredQueue.map { it.mediaId }
        // indexOf gives -1 when the id is missing, which makes the state ineligible. With
        // duplicate ids, the first match wins.
        val startIndex = mediaItems.indexOf(currentMediaId)

        val isEligibleForResumption = isLocalPlaybackActive &&
            currentMediaId.isNotBlank() &&
            mediaItems.isNotEmpty() &&
            startIndex >= 0

        return if (isEligibleForResumption) {
            // A stored progress of zero or less also falls back to unset, so the player starts at
            // its default position.
            MediaSession.MediaItemsWithStartPosition(
                restoredQueue,
                startIndex,
                // C.TIME_UNSET when no usable position was stored
                persistedPositionMs?.takeIf { it > 0L } ?: -9223372036854775807L
            )
        } else {
            null
        }
    }

    private fun notifyOnMainThread(message: String) {
        // Toasts need the main looper. getMainExecutor is used on API 28+, and a Handler-backed
        // executor on older versions.
        val executor: Executor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ContextCompat.getMainExecutor(this)
        } else {
            ExecutorCompat.create(Handler(mainLooper))
        }
        executor.execute {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        @JvmField
        val NotificationExtra = "${top.wangchenyan.common.CommonApp.a().packageName}.notification"
    }
}
