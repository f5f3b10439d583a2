package com.fenlator.main.playing

import app.prefs.AppSettings
import com.fenlator.AppStart
import com.fenlator.offline.OfflineAssetKey
import com.fenlator.offline.OfflineCacheRepository
import com.fenlator.offline.OfflineContentType
import com.fenlator.service.Playback
import com.fenlator.service.Playback.runUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File

/** Job 43: the Now Playing screen's download icon stores the episode playing: its task in the database, its audio fetched from the server into a file. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PlayerDownloadTest {
    @Test
    fun theDownloadIconStoresThePlayingEpisodeForOfflineUse() = AppStart.withServer { server ->
        Playback.start(server, "13800007777")
        AppSettings.isOfflineCacheWifiOnly = false
        Playback.play(10102L)
        val activity = Robolectric.buildActivity(PlayingActivity::class.java).setup().get()
        activity.binding.controlLayout.ivDownload.performClick()

        val repository = OfflineCacheRepository()
        val key = OfflineAssetKey(1, 101L, 10102L, OfflineContentType.DRAMA_AUDIO)
        fun summary() = runBlocking { repository.getSummary(key) }
        runUntil { summary().isCompleted }
        assertEquals(listOf("COMPLETED", 100, 1), summary().let { listOf(it.status, it.progress, it.finishedCount) })
        // Besides its audio file the task keeps the episode's details as an inline row (they title it offline).
        val file = File(runBlocking { repository.loadTasks(key) }.single { !it.sourceUrl.startsWith("inline://") }.localPath)
        assertTrue(file.path, file.isFile)
        assertEquals(summary().downloadedBytes, file.length())
    }
}
