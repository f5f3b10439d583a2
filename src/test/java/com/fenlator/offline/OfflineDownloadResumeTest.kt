package com.fenlator.offline

import android.widget.ProgressBar
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.offline.OfflineAssetEntity
import app.offline.OfflineTaskEntity
import app.prefs.AppSettings
import com.fenlator.AppStart
import com.fenlator.R
import com.fenlator.service.Playback
import com.fenlator.service.Playback.runUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File

/** A download the app left unfinished resumes when the offline cache screen opens, and its row then shows it done. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OfflineDownloadResumeTest {
    @Test
    fun aDownloadLeftUnfinishedResumesWhenTheScreenOpens() = AppStart.withServer { server ->
        Playback.start(server)
        AppSettings.isOfflineCacheWifiOnly = false
        val repository = OfflineCacheRepository()
        // A download stopped with the app: its task still DOWNLOADING, its file planned but not fetched.
        val key = OfflineAssetKey(1, 101L, 10103L, OfflineContentType.DRAMA_AUDIO)
        val file = File(RuntimeEnvironment.getApplication().filesDir, "offline/10103.wav")
        runBlocking {
            repository.saveTask(OfflineTaskEntity(key.toStorageKey(), key.ownerUserId, 1, 101L, 10103L, key.assetKind.value,
                "Drama 101", status = "DOWNLOADING", progress = 0, totalCount = 1, finishedCount = 0, createdAt = 1L, updatedAt = 1L))
            repository.saveAssets(listOf(OfflineAssetEntity(key.toStorageKey() + "_0", key.toStorageKey(), key.ownerUserId, 1, 101L,
                10103L, key.assetKind.value, "http://127.0.0.1:${server.boundPort}/media/audio/10103-trial.wav", file.absolutePath,
                "audio/wav", 0, 0L, "", 1L, 1L)))
        }

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = OfflineCacheFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.chapter_list_064f)
        fun summary() = runBlocking { repository.getSummary(key) }
        // The main looper's clock runs in step with real time: the screen's refresh polls once a second.
        runUntil { summary().isCompleted }
        assertEquals(listOf("COMPLETED", ""), summary().let { listOf(it.status, it.errorMessage) })
        assertTrue(runBlocking { repository.loadTasks(key) }.any { File(it.localPath).length() > 0L })
        // The title's row shows the finished download once the screen has reloaded.
        fun rowProgress(): Int? {
            list.measure(0, 0)
            list.layout(0, 0, 1000, 1000)
            return list.getChildAt(0)?.findViewById<ProgressBar>(R.id.loading_progress_05f9)?.progress
        }
        runUntil { rowProgress() == 100 }
        assertEquals(100, rowProgress())
    }
}
