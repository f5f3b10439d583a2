/*
 * Runs the novel reader against the local test server and starts its cache entry from the settings
 * dialog. It then checks that the offline repository ends with one completed task for chapter
 * 20102, whose plain-text file starts with that chapter's text, and that the cache screen's list
 * shows the title. After the server block returns, the launcher's Downloaded page reopens the
 * chapter and its text shows in the reader.
 */
package com.fenlator.offline

import android.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fenlator.utils.PageRouter
import androidx.recyclerview.widget.RecyclerView
import app.prefs.AppSettings
import com.fenlator.AppStart
import com.fenlator.Taps
import com.fenlator.AppStart.idleUntil
import com.fenlator.R
import com.fenlator.common.MusicFragmentContainerActivity
import com.fenlator.main.account.FromLauncher
import com.fenlator.mvc.novel.player.NovelPlayerFragment
import com.fenlator.utils.BusinessRouter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The novel reader's cache entry (in its settings panel) downloads the readable chapters after the one
 * open into the offline store, text file included; the offline cache screen, opened by its route, lists the title; the
 * Downloaded page opens the chapter in the reader offline.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class NovelOfflineCacheTest {
    /**
     * Walks the latest dialog's views depth first, children in order, and returns the first
     * TextView whose whole text equals text, or null; the dialog must be an AlertDialog or the
     * cast fails.
     */
    private fun MusicFragmentContainerActivity.findText(text: String): TextView? {
        fun walk(view: View): TextView? = if (view is TextView && view.text.toString() == text) view
            else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { walk(group.getChildAt(it)) } }
        return walk((ShadowDialog.getLatestDialog() as AlertDialog).window!!.decorView)
    }

    @Test
    fun theReadersCacheEntryStoresTheNextChapterAndTheCacheScreenListsIt() {
        val app = RuntimeEnvironment.getApplication()
        // Set inside the server block and read after it has returned.
        lateinit var text: String
        // The inner main shadows this one and is the block's last expression, so the launcher
        // activity is carried out of the server block.
        val main = AppStart.withServer { server ->
        val main = FromLauncher.main(server, "13900000055")
        AppSettings.apiDomain2 = "http://127.0.0.1:${server.boundPort}/"
        // Turned off so the cache is not limited to Wi-Fi.
        AppSettings.isOfflineCacheWifiOnly = false
        BusinessRouter.openPlayer(app, 2, 201L)
        val activity = Robolectric.buildActivity(MusicFragmentContainerActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val reader = activity.supportFragmentManager.fragments.single() as NovelPlayerFragment
        // Waits for all three catalogue chapters before the settings are opened.
        idleUntil { reader.viewModel.state.value.chapters.size == 3 }

        Taps.tap(reader.viewBinding.settings)
        // The entry is found by its string resource id in the dialog just opened; if it is
        // missing, findText gives null and the !! fails the test.
        Taps.tap(activity.findText(reader.getString(2131953035))!!)
        val repository = OfflineCacheRepository()
        // Each call reads the repository afresh on the test thread, so the wait below sees the
        // task's latest status.
        fun tasks() = runBlocking { repository.loadAllSummaries() }
        idleUntil { tasks().any { it.status == "COMPLETED" } }
        // Chapter 2 is the next readable one (chapter 3 is paid); its text is stored as a file.
        val task = tasks().single()
        assertEquals(listOf(20102L, "COMPLETED"), listOf(task.chapterId, task.status))
        // The key repeats the task's type 2, title 201 and chapter 20102 as a novel chapter.
        val key = OfflineAssetKey(2, 201L, 20102L, OfflineContentType.NOVEL_CHAPTER)
        // Exactly one of the key's tasks must be text/plain; its localPath is the stored chapter
        // file.
        val file = File(runBlocking { repository.loadTasks(key) }.single { it.mimeType == "text/plain" }.localPath)
        assertTrue(file.readText().startsWith(server.store.title(201L).chapters[1].text[0]))

        PageRouter.open(activity, "/offline/cache")
        val screen = Robolectric.buildActivity(MusicFragmentContainerActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.chapter_list_064f)
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // Manual measure and layout give the list row views, so getChildAt(0) exists.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        assertEquals(1, list.adapter!!.itemCount)
        assertTrue(list.getChildAt(0).findViewById<TextView>(R.id.tv_title_086c).text.contains("Salt and Iron"))
        text = server.store.title(201L).chapters[1].text[0]
        main
        }
        // With the server stopped, the Downloaded page's row lists the chapter, whose tap opens it in the reader with its text.
        val rows = openFromDrawer(main, "Downloaded").findViewById<RecyclerView>(R.id.vHistory)
        idleUntil(clock = true) { rows.childCount > 0 }
        Taps.touch(rows.getChildAt(0))
        // The row's touch shows a chapter dialog; tapping its first row opens the reader.
        Taps.tap(firstChapter())
        val reader = Taps.opened(MusicFragmentContainerActivity::class.java).supportFragmentManager.fragments.single()
        idleUntil(clock = true) { AppStart.visibleTexts(reader.requireView()).any { it.startsWith(text) } }
        assertTrue(AppStart.visibleTexts(reader.requireView()).toString(), AppStart.visibleTexts(reader.requireView()).any { it.startsWith(text) })
    }
}
