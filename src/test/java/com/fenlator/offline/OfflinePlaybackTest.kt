/*
 * Runs the offline download queue against the local server and checks both outcomes: a fetch that
 * fails ends recorded as FAILED and not completed, and a finished fetch is later played from its
 * file with no server running. Each test goes through download, which queues one asset of drama
 * 101 and blocks up to 20 s on the queue's completion callback; the repository then gives the
 * stored summary for the same key. setUp fills in the preferences and FmApp.context before each
 * test, and the playback test releases PlayerManager at its end.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // the download queue is internal to the app module

package com.fenlator.offline

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Looper
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.exoplayer.ExoPlayer
import app.prefs.AppSettings
import com.fenlator.AppStart
import com.fenlator.FmApp
import com.fenlator.service.AudioFocusPlayer
import com.fenlator.service.PlayerManager
import com.fenlator.service.PlayerState
import com.fenlator.storage.db.MusicDatabase
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import prefs.AppPreferences
import java.io.File
import java.time.Duration

/**
 * The runner's application is the plain Application, so setUp sets by hand the preferences and
 * context the app's code reads.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OfflinePlaybackTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    /**
     * Lazy, so it is first built inside a test, after setUp has run.
     */
    private val repository by lazy { OfflineCacheRepository() }

    @Before
    fun setUp() {
        AppPreferences.prefs = context.getSharedPreferences("device", Context.MODE_PRIVATE)
        FmApp.context = context
        // The app loads its settings on the main thread at start; downloads may run off Wi-Fi.
        AppSettings.isOfflineCacheWifiOnly = false
    }

    /** Downloads [url] as chapter [chapterId] of drama 101 through the offline queue. */
    private fun download(chapterId: Long, url: String): Pair<OfflineAssetKey, OfflineDownloadResult> {
        // Owner, title and kind are the same for every call, so only chapterId tells the two
        // tests' downloads apart.
        val key = OfflineAssetKey(1, 101L, chapterId, OfflineContentType.DRAMA_AUDIO)
        val done = CompletableDeferred<OfflineDownloadResult>()
        // One asset at index 0 typed audio/wav, fetched by a new OkHttpClient each call; the
        // callback hands its result to done.
        val enqueued = OfflineDownloadQueue.enqueueAssets(key, "Episode", assets = listOf(OfflineSourceAsset(url, 0, "audio/wav")),
            downloader = OfflineDownloader(repository, OkHttpClient())) { done.complete(it) }
        // Checked before waiting, so a refused enqueue fails here.
        assertTrue(enqueued.accepted)
        // withTimeout throws if the callback has not come within 20 s; runBlocking holds the test
        // thread until then.
        return key to runBlocking { withTimeout(20_000) { done.await() } }
    }

    @Test
    fun aFailedDownloadIsRecordedAndNotOfferedForPlayback() = AppStart.withServer { server ->
        val (key, result) = download(10104, "http://127.0.0.1:${server.boundPort}/media/audio/missing.wav")
        assertFalse(result.success)
        val summary = runBlocking { repository.getSummary(key) }
        // The summary keeps the status as the enum's name string.
        assertEquals(DownloadStatus.FAILED.name, summary.status)
        assertFalse(summary.isCompleted)
    }

    @Test
    fun aDownloadedEpisodePlaysFromItsFileOnceTheServerIsGone() {
        // The block returns the key and result, and the server is stopped once withServer returns.
        val (key, result) = AppStart.withServer { server ->
            download(10103, "http://127.0.0.1:${server.boundPort}/media/audio/10103-trial.wav")
        }
        assertTrue(result.errorMessage, result.success)
        // single() throws unless the result holds exactly one asset.
        val file = File(result.assets.single().localPath)
        assertTrue(runBlocking { repository.getSummary(key) }.isCompleted)

        PlayerManager.isPlayingState = AudioFocusPlayer(context, ExoPlayer.Builder(context).build())
        val controller = PlayerManager.getController(MusicDatabase.getInstance(context))
        val extras = Bundle().apply { putInt("businessType", 1); putLong("businessId", 101L); putBoolean("is_allow_play", true) }
        // The item carries a placeholder netease address, not the file; the later assertion checks
        // that the player's current item ends up with the file's path.
        val episode = MediaItem.Builder().setMediaId("1#10103").setUri("netease://${context.packageName}?id=10103")
            .setMediaMetadata(MediaMetadata.Builder().setExtras(extras).build()).build()
        controller.replaceAll(listOf(episode), episode, 0L)
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + 20_000
        // Each pass advances the looper's clock 100 ms and sleeps 20 ms, until a duration above
        // zero is known or 20 s of wall time pass.
        while (controller.durationFlow.value <= 0L && System.currentTimeMillis() < end) {
            looper.idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        // With the server stopped, the item's length can only come from the downloaded file.
        assertEquals(30_000L, controller.durationFlow.value)
        assertEquals(file.absolutePath, PlayerManager.isPlayingState?.currentMediaItem?.localConfiguration?.uri?.path)
        // Either state passes, so the check holds whether or not the 30 s trial has already played
        // through.
        assertTrue(controller.stateFlow.value.let { it == PlayerState.Playing || it == PlayerState.Ended })
        PlayerManager.release(context)
    }
}
