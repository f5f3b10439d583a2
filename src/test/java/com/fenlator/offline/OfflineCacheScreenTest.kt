package com.fenlator.offline

import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.offline.OfflineAssetEntity
import app.offline.OfflineTaskEntity
import com.fenlator.FmApp
import com.fenlator.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import prefs.AppPreferences
import java.io.File

/** Job 44: the offline cache screen shows a title's cached chapters as one row, and deletes them with their files. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OfflineCacheScreenTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** A finished download of chapter [chapterId] of drama 101, with its file. */
    private fun cacheChapter(repository: OfflineCacheRepository, chapterId: Long): File {
        val key = OfflineAssetKey(1, 101L, chapterId, OfflineContentType.DRAMA_AUDIO)
        val file = File(context.filesDir, "offline/$chapterId.wav").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(64)) }
        runBlocking {
            repository.saveTask(OfflineTaskEntity(key.toStorageKey(), key.ownerUserId, 1, 101L, chapterId, key.assetKind.value,
                "Drama 101", status = "COMPLETED", progress = 100, totalCount = 1, finishedCount = 1, downloadedBytes = 64,
                createdAt = 1L, updatedAt = chapterId))
            repository.saveAssets(listOf(OfflineAssetEntity(key.toStorageKey() + "_0", key.toStorageKey(), key.ownerUserId, 1, 101L,
                chapterId, key.assetKind.value, "http://127.0.0.1/media/$chapterId.wav", file.absolutePath, "audio/wav", 0, 64L, "", 1L, 1L)))
        }
        return file
    }

    @Test
    fun cachedChaptersShowAsOneTitleAndItsDeleteRemovesTheirFiles() {
        AppPreferences.prefs = context.getSharedPreferences("device", Context.MODE_PRIVATE)
        FmApp.context = context
        val repository = OfflineCacheRepository()
        val files = listOf(cacheChapter(repository, 11L), cacheChapter(repository, 12L))

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = OfflineCacheFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.chapter_list_064f)
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // Both chapters of the drama make one row, titled with the drama.
        assertEquals(1, list.adapter!!.itemCount)
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        assertEquals("Drama 101", list.getChildAt(0).findViewById<TextView>(R.id.tv_title_086c).text.toString())

        // The row opens its chapter list; from there the title's dialog deletes the whole group.
        list.getChildAt(0).performClick()
        idleUntil { ShadowDialog.getLatestDialog() != null }
        val chapters = ShadowDialog.getLatestDialog() as AlertDialog
        chapters.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil { ShadowDialog.getLatestDialog() !== chapters }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        idleUntil { list.adapter!!.itemCount == 0 }
        assertEquals(0, list.adapter!!.itemCount)
        files.forEach { assertFalse(it.path, it.exists()) }
        assertTrue(runBlocking { repository.loadAllSummaries() }.isEmpty())
    }
}
