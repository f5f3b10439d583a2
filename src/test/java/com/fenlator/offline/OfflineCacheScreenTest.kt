package com.fenlator.offline

import android.app.AlertDialog
import android.content.Intent
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RadioButton
import android.app.Application
import android.content.Context
import android.widget.TextView
import android.view.View
import app.model2.MediaChapterBean
import com.fenlator.mvc.mine.local.LocalCacheAdapter
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.offline.OfflineAssetEntity
import app.offline.OfflineTaskEntity
import app.prefs.AppSettings
import com.fenlator.AppStart
import com.fenlator.AppStart.idleUntil
import com.fenlator.FmApp
import com.fenlator.R
import com.fenlator.Taps
import com.fenlator.main.MainActivity
import com.fenlator.mvc.mine.local.MineLocalFragment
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
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import prefs.AppPreferences
import java.io.File

/** A finished download, in [context]'s files, of chapter [chapterId] of drama 101 (or of the title of [type] and [businessId]), with its file. */
private fun cacheChapter(context: Application, repository: OfflineCacheRepository, chapterId: Long, type: Int = 1, businessId: Long = 101L,
                         kind: OfflineContentType = OfflineContentType.DRAMA_AUDIO): File {
    val key = OfflineAssetKey(type, businessId, chapterId, kind)
    val file = File(context.filesDir, "offline/$chapterId.wav").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(64)) }
    runBlocking {
        repository.saveTask(OfflineTaskEntity(key.toStorageKey(), key.ownerUserId, type, businessId, chapterId, key.assetKind.value,
            "Drama $businessId", status = "COMPLETED", progress = 100, totalCount = 1, finishedCount = 1, downloadedBytes = 64,
            createdAt = 1L, updatedAt = chapterId))
        repository.saveAssets(listOf(OfflineAssetEntity(key.toStorageKey() + "_0", key.toStorageKey(), key.ownerUserId, type, businessId,
            chapterId, key.assetKind.value, "http://127.0.0.1/media/$chapterId.wav", file.absolutePath, "audio/wav", 0, 64L, "", 1L, 1L)))
        // A drama episode's download keeps the episode's details, which its playback reads.
        if (type == 1) repository.saveTextAsset(key, "episode", MediaChapterBean(businessId, 1, "Drama $businessId", chapterId, "Episode",
            1, 0, true, "", 30_000L, true, 1, 0, null, 0.0, "", "", false, 0L, false, false, 0.0, false))
    }
    return file
}

/** The offline cache screen shows a title's cached chapters as one row, and deletes them with their files; reached from the drawer, it filters by type. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OfflineCacheScreenTest {
    @Test
    fun cachedChaptersShowAsOneTitleAndItsDeleteRemovesTheirFiles() {
        val context: Application = RuntimeEnvironment.getApplication()
        AppPreferences.prefs = context.getSharedPreferences("device", Context.MODE_PRIVATE)
        FmApp.context = context
        val repository = OfflineCacheRepository()
        val files = listOf(cacheChapter(context, repository, 11L), cacheChapter(context, repository, 12L))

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

/** Taps the drawer's quick-menu cell titled [title], as a user reaches it, and opens the screen it starts. */
internal fun openFromDrawer(main: MainActivity, title: String): FragmentActivity {
    val grid = Taps.quickMenu(main)
    val cell = (0 until grid.childCount).map { grid.getChildAt(it) as ViewGroup }
        .flatMap { row -> (0 until row.childCount).map { row.getChildAt(it) }.filterIsInstance<ViewGroup>() }
        .first { c -> (0 until c.childCount).any { (c.getChildAt(it) as? TextView)?.text == title } }
    Taps.tap(cell)
    var intent: Intent? = null
    AppStart.idleUntil { intent = intent ?: shadowOf(main).nextStartedActivity; intent != null }
    @Suppress("UNCHECKED_CAST")
    return Robolectric.buildActivity(Class.forName(intent!!.component!!.className) as Class<out FragmentActivity>, intent).setup().get()
}

/** The first row of the chapter list in the dialog just shown, once it is laid out. */
internal fun firstChapter(): View {
    var list: RecyclerView? = null
    idleUntil(clock = true) { list = Taps.shown(ShadowDialog.getLatestDialog().window!!.decorView, RecyclerView::class.java).singleOrNull(); (list?.childCount ?: 0) > 0 }
    return list!!.getChildAt(0)
}

/**
 * From the launcher, in its own class and so its own test JVM: the app that the launcher starts leaves its player and
 * its application in static state, which the plain application's test above must not share.
 */
@RunWith(RobolectricTestRunner::class)
class OfflineCacheFromDrawerTest {
    /**
     * From the launcher: the drawer's cache page filters its rows by the type chosen and a chapter's tap deletes it; its
     * "Downloaded" entry lists them too, and an episode's tap there plays it from its file.
     */
    @Test
    @Config(application = FmApp::class, qualifiers = "w360dp-h640dp-xhdpi")
    @LazyApplication(LazyApplication.LazyLoad.ON)
    fun fromTheDrawerTheCachePageFiltersByTypeAndTheDownloadsPageListsThem() = AppStart.withServer { server ->
        val main = AppStart.run().last() as MainActivity
        val repository = OfflineCacheRepository()
        val context: Application = RuntimeEnvironment.getApplication()
        val episode = cacheChapter(context, repository, 11L)
        cacheChapter(context, repository, 30101L, 3, 301L, OfflineContentType.COMIC_CHAPTER)
        cacheChapter(context, repository, 20101L, 2, 201L, OfflineContentType.NOVEL_CHAPTER)

        val cache = openFromDrawer(main, main.getString(R.string.menu_item_7))
        val page = cache.supportFragmentManager.fragments.filterIsInstance<OfflineCacheFragment>().single()
        val list = page.requireView().findViewById<RecyclerView>(R.id.chapter_list_064f)
        idleUntil { (list.adapter?.itemCount ?: 0) == 3 }
        for ((id, rows) in listOf(R.id.text_radio_button to 1, R.id.audio_radio_button to 1, R.id.video_radio_button to 1, R.id.radio_button1_0639 to 3)) {
            val button = page.requireView().findViewById<RadioButton>(id)
            Taps.tap(button)
            idleUntil { list.adapter!!.itemCount == rows }
            assertEquals(rows, list.adapter!!.itemCount)
        }
        assertEquals(null, page.typeFilter)
        // The comic's row lists its chapter; the chapter's tap deletes it.
        Taps.tapText(list, "Drama 301")
        Taps.tap(firstChapter())
        idleUntil { list.adapter!!.itemCount == 2 }
        assertEquals(listOf(1, 2), runBlocking { repository.loadAllSummaries() }.map { it.businessType }.sorted())
        cache.finish()

        val downloads = openFromDrawer(main, "Downloaded")
        val local = downloads.supportFragmentManager.fragments.filterIsInstance<MineLocalFragment>().single()
        val rows = local.requireView().findViewById<RecyclerView>(R.id.vHistory)
        idleUntil { (rows.adapter?.itemCount ?: 0) == 2 }
        assertEquals(2, rows.adapter!!.itemCount)
        val items = (rows.adapter as LocalCacheAdapter).items
        // The switch says what it turns on; each row sets its cover beside its texts, small enough for several on the screen.
        val autoClean = local.requireView().findViewById<CompoundButton>(R.id.switchButton)
        assertEquals("Clean up downloads automatically", autoClean.text.toString())
        Taps.touch(autoClean)
        assertTrue(AppSettings.mineLocalAutoClean)
        val row = rows.findViewHolderForAdapterPosition(items.indexOfFirst { it.businessId == 101L })!!.itemView
        assertTrue(row.height in 1..300 && rows.height >= 3 * row.height)
        listOf(R.id.mineLocalTitleText, R.id.mineLocalSizeText, R.id.mineLocalMenuButton).forEach { assertTrue(Taps.onScreen(row.findViewById(it))) }
        val cover = IntArray(2).also(row.findViewById<View>(R.id.mineDemoImageView)::getLocationOnScreen)[0] + row.findViewById<View>(R.id.mineDemoImageView).width
        assertTrue(cover <= IntArray(2).also(row.findViewById<View>(R.id.mineLocalTitleText)::getLocationOnScreen)[0])
        Taps.touch(row)
        Taps.tap(firstChapter())
        val player = (context as FmApp).musicService
        idleUntil { player.playbackStateLiveData.value?.mediaId == "1#11" }
        assertEquals(episode.absolutePath, player.playbackStateLiveData.value?.localConfiguration?.uri?.path)
        // The row's sheet names its entries; its delete, once confirmed, removes the title's file and says how many went.
        Taps.touch(row.findViewById(R.id.mineLocalMenuButton))
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        Taps.assertOnScreen(sheet.findViewById(R.id.id_7f0a048f))
        assertTrue(AppStart.visibleTexts(sheet).containsAll(listOf("Delete", "Search", "Cancel")))
        Taps.touch(sheet.findViewById(R.id.id_7f0a0491))
        Taps.touch((ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE))
        idleUntil { ShadowToast.getTextOfLatestToast()?.startsWith("Deleted") == true }
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Deleted 1 files"))
        assertFalse(episode.exists())
    }
}
