@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // the progress store is internal to the app module

package com.fenlator.mvc.comic.player

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.RecyclerView
import app.model2.ImgInfoVoBean
import app.prefs.AppSettings
import com.fenlator.AppStart
import com.fenlator.AppStart.idleUntil
import com.fenlator.R
import com.fenlator.Taps
import com.fenlator.common.getBinding
import com.fenlator.common.MusicFragmentContainerActivity
import com.fenlator.main.MainActivity
import com.fenlator.offline.OfflineAssetKey
import com.fenlator.offline.OfflineCacheRepository
import com.fenlator.offline.OfflineContentType
import com.fenlator.utils.BusinessRouter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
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
import java.io.File

/** A comic opened from the launcher moves on with its "next" button, and the drawer's "Continue reading" reopens the chapter read last; opened by its route, loads the chapter's pages from the server; scrolled down and opened again, it returns to the page reached. From its catalogue: a cached chapter reads offline. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class ComicReaderTest {
    /** Opens comic 301 as a tap on its title does, and waits for its first chapter's page list. */
    private fun open(): ComicChapterFragment {
        val app = RuntimeEnvironment.getApplication()
        BusinessRouter.openPlayer(app, 3, 301L)
        val activity = Robolectric.buildActivity(MusicFragmentContainerActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val reader = activity.supportFragmentManager.fragments.single() as ComicPlayerFragment
        fun page() = reader.childFragmentManager.fragments.filterIsInstance<ComicChapterFragment>().firstOrNull { it.chapterId == 30101L && it.view != null }
        idleUntil { (page()?.imageAdapter?.itemCount ?: 0) == 4 }
        return page()!!
    }

    /** A view that the user taps: shown, with a size, on the 360x640dp screen. */
    private fun assertTappable(view: View) {
        val shown = Rect()
        assertTrue("$view is not on screen", view.isShown && view.width > 0 && view.height > 0 && view.getGlobalVisibleRect(shown))
    }

    /** The reader that [main] opened with its last started activity. */
    private fun readerOpenedBy(main: MainActivity): ComicPlayerFragment {
        var intent: Intent? = null
        idleUntil { intent = intent ?: generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.component?.className == MusicFragmentContainerActivity::class.java.name }; intent != null }
        val activity = Robolectric.buildActivity(MusicFragmentContainerActivity::class.java, intent).setup().get()
        return activity.supportFragmentManager.fragments.single() as ComicPlayerFragment
    }

    private fun ComicPlayerFragment.pages(chapterId: Long) = childFragmentManager.fragments.filterIsInstance<ComicChapterFragment>()
        .firstOrNull { it.chapterId == chapterId && it.view != null }?.imageAdapter?.itemCount ?: 0

    /** Scrolls the shown chapter [chapterId] to its end, as a reader does. */
    private fun ComicPlayerFragment.readToTheEnd(chapterId: Long) = childFragmentManager.fragments.filterIsInstance<ComicChapterFragment>()
        .single { it.chapterId == chapterId && it.view != null }.binding.chapterList.scrollBy(0, 100_000)

    /** From the launcher: comic 301's reader shows its first chapter's page above its bar of controls (on screen), and its Next is tapped. */
    private fun tapNextFromLauncher(): Pair<MainActivity, ComicPlayerFragment> {
        val main = AppStart.run().last() as MainActivity
        BusinessRouter.open(main, 3, 301L)
        val reader = readerOpenedBy(main)
        idleUntil { reader.pages(30101L) == 4 }
        // The first page's image shows above the bar, which lies at the screen's foot (it kept a hidden navigation bar's margin, the page showing below it).
        val list = reader.childFragmentManager.fragments.filterIsInstance<ComicChapterFragment>().single { it.chapterId == 30101L && it.view != null }.binding.chapterList
        fun image() = (list.findViewHolderForAdapterPosition(0) as? PageListAdapter.PageViewHolder)?.firstSlot?.image
        idleUntil(clock = true) { image()?.let(Taps::onScreen) == true }
        val (page, bar) = listOf(image()!!, reader.viewBinding.controlsLayout).map { Rect().also(it::getGlobalVisibleRect) }
        assertTrue("page $page, bar $bar", page.height() > 0 && page.bottom <= bar.top && bar.bottom == main.resources.displayMetrics.heightPixels)
        with(reader.viewBinding) { listOf(prevButton, catalogButton, nextButton, readerActionButton, moreButton).forEach { assertTrue("${it.text}", Taps.onScreen(it)) } }
        val next = reader.viewBinding.toggleButton
        assertEquals(main.getString(R.string.comic_reader_next), next.text)
        assertTappable(next)
        next.performClick()
        return main to reader
    }

    @Test
    fun nextOpensTheNextChapterAndShowsItsPages() = AppStart.withServer { server ->
        val (_, reader) = tapNextFromLauncher()
        // The second chapter's pages show (it was reloaded over and over before), and the pager stays on it.
        idleUntil(clock = true) { reader.viewModel.state.value.currentChapterId == 30102L && reader.pages(30102L) == 3 }
        assertEquals(3, reader.pages(30102L))
        assertEquals(2, reader.viewBinding.pager.currentItem)
    }

    /** From the launcher: a chapter read, the reader left, the drawer's "Continue reading" opens that chapter again. */
    @Test
    fun theDrawersContinueReadingOpensTheChapterReadLast() = AppStart.withServer { server ->
        val (main, reader) = tapNextFromLauncher()
        idleUntil(clock = true) { reader.pages(30102L) == 3 }
        reader.readToTheEnd(30102L)
        idleUntil { ReaderProgressStore.findLatestProgress()?.chapterId == 30102L }
        reader.requireActivity().onBackPressedDispatcher.onBackPressed()
        assertTrue(reader.requireActivity().isFinishing)

        // The main screen's menu icon opens the drawer, which slides in frame by frame (computeScroll, which a drawn frame calls).
        Taps.openDrawer(main)
        val entry = main.findViewById<TextView>(R.id.btn_my_favorite)
        assertEquals(main.getString(R.string.continue_reading), entry.text.toString())
        Taps.tap(entry)
        val again = readerOpenedBy(main)
        idleUntil { again.pages(30102L) == 3 && again.viewModel.state.value.currentChapterId == 30102L }
        assertEquals(30102L, again.viewModel.state.value.currentChapterId)
        assertEquals(3, again.pages(30102L))
    }

    /** From the launcher: chapter 2 of comic 301 read, then comic 302; comic 301 opened again (no chapter asked) starts at its chapter 2. */
    @Test
    fun aComicReopensAtItsOwnChapterReadLastAfterAnotherTitle() = AppStart.withServer { server ->
        val (main, reader) = tapNextFromLauncher()
        idleUntil(clock = true) { reader.pages(30102L) == 3 }
        reader.readToTheEnd(30102L)
        idleUntil { ReaderProgressStore.findLatestProgress()?.chapterId == 30102L }
        reader.requireActivity().finish()
        BusinessRouter.open(main, 3, 302L)
        val other = readerOpenedBy(main)
        idleUntil(clock = true) { other.pages(30201L) == 3 }
        other.readToTheEnd(30201L)
        idleUntil(clock = true) { ReaderProgressStore.findLatestProgress()?.businessId == 302L }
        other.requireActivity().finish()
        BusinessRouter.open(main, 3, 301L)
        val again = readerOpenedBy(main)
        idleUntil { again.viewModel.state.value.currentChapterId != null }
        assertEquals(30102L, again.viewModel.state.value.currentChapterId)
    }

    @Test
    fun pagesLoadAndReadingContinuesAtThePageReached() = AppStart.withServer { server ->
        // The app is created first, as on a phone: its start reads the settings.
        RuntimeEnvironment.getApplication()
        AppSettings.apiDomain2 = "http://127.0.0.1:${server.boundPort}/"
        val first = open()
        assertEquals(4, first.imageAdapter.itemCount)
        first.binding.chapterList.scrollBy(0, 100_000)
        idleUntil { ReaderProgressStore.loadProgress(301L, 30101L)?.imageIndex == 3 }
        assertEquals(3, ReaderProgressStore.loadProgress(301L, 30101L)?.imageIndex)
        first.requireActivity().finish()

        val again = open()
        idleUntil { again.readerController.currentPage == 3 }
        assertEquals(3, again.readerController.currentPage)
        assertTrue(again.binding.chapterList.computeVerticalScrollOffset() > 0)
    }

    /** The catalogue's cache button downloads the chapter open; with the server gone the comic opens on those files. */
    @Test
    fun aChapterCachedFromTheCatalogueReadsWithTheServerGone() {
        val key = AppStart.withServer { server ->
            RuntimeEnvironment.getApplication()
            AppSettings.apiDomain2 = "http://127.0.0.1:${server.boundPort}/"
            AppSettings.isOfflineCacheWifiOnly = false
            val page = open()
            (page.parentFragment as ComicPlayerFragment).viewBinding.catalogButton.performClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
            val key = OfflineAssetKey(3, 301L, 30101L, OfflineContentType.COMIC_CHAPTER)
            idleUntil(seconds = 30) { runBlocking { OfflineCacheRepository().getSummary(key) }.isCompleted }
            page.requireActivity().finish()
            key
        }
        assertEquals(4, runBlocking { OfflineCacheRepository().getSummary(key) }.finishedCount)
        val offline = open()
        val pages = offline.imageAdapter.pages.map { it.url.orEmpty() }
        assertTrue(pages.toString(), pages.all { File(it).isFile })
    }

    /**
     * From the launcher: the reader's Chapters opens the catalogue, whose buttons (order, current, cached-only, bookmark, cache,
     * cancel) and its chapter rows show their words on the 360x640dp screen in 48dp rows; the order button reverses the list and says so.
     */
    @Test
    fun theCataloguesOrderButtonReversesTheChapters() = AppStart.withServer { server ->
        val main = AppStart.run().last() as MainActivity
        BusinessRouter.open(main, 3, 301L)
        val reader = readerOpenedBy(main)
        idleUntil { reader.pages(30101L) == 4 }
        Taps.tap(reader.viewBinding.catalogButton)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        fun button(word: Int) = Taps.views(dialog.window!!.decorView).filterIsInstance<TextView>().single { it.text == reader.getString(word) }
        val order = button(R.string.comic_player_order_forward)
        val buttons = listOf(order, button(R.string.string_7f1300f7), button(R.string.comic_player_cached_off), button(R.string.string_7f130355),
            dialog.getButton(AlertDialog.BUTTON_NEUTRAL), dialog.getButton(AlertDialog.BUTTON_NEGATIVE))
        val row = 48 * main.resources.displayMetrics.density
        for (view in buttons) {
            idleUntil(clock = true) { Taps.onScreen(view) }
            assertTrue("$view: ${view.text}", Taps.onScreen(view) && (view.height >= row || (view.parent as View).height >= row))
        }
        val list = Taps.views(dialog.window!!.decorView).filterIsInstance<RecyclerView>().single()
        fun first() = (list.findViewHolderForAdapterPosition(0) as? ComicPlayerFragment.ChapterViewHolder)?.title?.text.toString()
        idleUntil(clock = true) { first().startsWith("1. ") }
        assertTrue("a row is under 48dp", (0 until list.childCount).all { list.getChildAt(it).height >= row })
        Taps.tap(order)
        val last = reader.viewModel.state.value.chapters.size
        idleUntil(clock = true) { first().startsWith("$last. ") }
        assertTrue(first(), first().startsWith("$last. "))
        assertEquals(reader.getString(R.string.comic_player_order_reverse), order.text.toString())
    }

    /** In double-page mode a wide (landscape) page after a narrow one takes a spread of its own, not half of the narrow page's. */
    @Test
    fun aWidePageAfterANarrowOneTakesItsOwnSpread() {
        val adapter = PageListAdapter()
        adapter.pages.addAll(listOf(ImgInfoVoBean(width = 700, height = 1000), ImgInfoVoBean(width = 1500, height = 1000), ImgInfoVoBean(width = 700, height = 1000)))
        adapter.setLayout(ReadingMode.LEFT_TO_RIGHT, true)
        assertEquals(listOf(0, 1, 2), adapter.spreadIndices)
    }
}
