package com.fenlator.mvc.novel.player

import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.prefs.AppSettings
import com.fenlator.AppStart
import com.fenlator.AppStart.idleUntil
import com.fenlator.R
import com.fenlator.Taps
import com.fenlator.common.MusicFragmentContainerActivity
import com.fenlator.common.popup.GoldCoinBuyPopup
import com.fenlator.common.popup.MemberBuyPopup
import com.fenlator.main.account.FromLauncher
import com.fenlator.utils.BusinessRouter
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

/**
 * A novel opened by its route shows the server's chapter text; with pages and a larger font set, a tap on the right
 * turns to the next chapter, and the chapter's progress is kept: opened again, the book returns to that chapter in that font.
 * From the launcher, the bottom bar's settings set the page mode and colours, and a tap in the page's middle toggles the bar.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class NovelReaderTest {
    /** Opens novel 201 (at [chapterId] when given) as a tap on its title does; returns its reader. */
    private fun open(chapterId: Long? = null): NovelPlayerFragment {
        val app = RuntimeEnvironment.getApplication()
        BusinessRouter.openPlayer(app, 2, 201L, chapterId)
        val activity = Robolectric.buildActivity(MusicFragmentContainerActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        return activity.supportFragmentManager.fragments.single() as NovelPlayerFragment
    }

    private fun NovelPlayerFragment.page(chapterId: Long) = childFragmentManager.fragments.filterIsInstance<NovelPlayerChapterFragment>()
        .firstOrNull { it.chapterId() == chapterId && it.view != null }

    private fun NovelPlayerFragment.text(chapterId: Long) = page(chapterId)?.binding?.textView2?.text?.toString().orEmpty()

    @Test
    fun aChapterLoadsAndATapTurnsToTheNextOneInTheChosenFont() = AppStart.withServer { server ->
        val app = RuntimeEnvironment.getApplication()
        AppSettings.apiDomain2 = "http://127.0.0.1:${server.boundPort}/"
        AppStart.register(server, "13800004141")
        val reader = open()
        val first = server.store.title(201L).chapters[0]
        idleUntil { reader.text(first.chapterId).startsWith(first.text[0]) }
        assertTrue(reader.text(first.chapterId), reader.text(first.chapterId).startsWith(first.text[0]))

        reader.applySettings(reader.viewModel.state.value.settings.copy(pageMode = PageMode.HORIZONTAL_PAGE, fontSizeSp = 26f), false)
        val size26 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 26f, app.resources.displayMetrics)
        idleUntil { reader.page(first.chapterId)!!.binding.textView2.textSize == size26 }
        val view = reader.page(first.chapterId)!!.binding.textView2
        val x = app.resources.displayMetrics.widthPixels * 0.9f
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 10f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 10f, 0))
        val second = server.store.title(201L).chapters[1]
        // The next chapter's page may already hold its text (the pager keeps a neighbour): wait for the turn itself.
        idleUntil { reader.viewModel.state.value.currentChapterId == second.chapterId && reader.text(second.chapterId).contains(second.text[0]) }
        assertTrue(reader.text(second.chapterId), reader.text(second.chapterId).contains(second.text[0]))
        assertEquals(size26, reader.page(second.chapterId)!!.binding.textView2.textSize)
        assertTrue(app.getSharedPreferences("novel_reader", 0).contains("progress_${second.chapterId}"))

        // The reopened reader starts where the server says the member last read: wait for the reader's report.
        idleUntil { server.store.history.values.any { it[201L]?.chapterId == second.chapterId } }
        reader.requireActivity().finish()
        val again = open()
        // Its pager may hold the second chapter as the first one's neighbour before the reader has moved to it.
        idleUntil { again.viewModel.state.value.currentChapterId == second.chapterId && again.text(second.chapterId).isNotEmpty() }
        assertEquals(second.chapterId, again.viewModel.state.value.currentChapterId)
        assertEquals(size26, again.page(second.chapterId)!!.binding.textView2.textSize)
    }

    /** The unlock: a locked chapter opens the member offer, whose coin choice opens the coin purchase of that chapter. */
    @Test
    fun aLockedChapterOffersItsUnlock() = AppStart.withServer { server ->
        RuntimeEnvironment.getApplication()
        AppSettings.apiDomain2 = "http://127.0.0.1:${server.boundPort}/"
        val activity = open(20103L).requireActivity()
        fun <T> popup(type: Class<T>): T? = (activity.window.decorView as ViewGroup).let { decor ->
            (0 until decor.childCount).map(decor::getChildAt).filterIsInstance(type).lastOrNull()
        }
        idleUntil { popup(MemberBuyPopup::class.java) != null }
        val member = popup(MemberBuyPopup::class.java)!!
        member.popupClickListener.onPopupClick(member, 100001, null, null)
        idleUntil { popup(GoldCoinBuyPopup::class.java) != null }
        assertEquals(20103L, popup(GoldCoinBuyPopup::class.java)!!.chapterId)
    }

    /**
     * From the launcher on a phone: the bottom bar's settings, on top of the page, open the reader's settings; their page
     * mode and colour apply to the chapter, and a tap in the page's middle then hides and shows the bar.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun theBarsSettingsTurnThePagesAndRecolourTheChapter() = AppStart.withServer { server ->
        val main = FromLauncher.main(server, "13800004142")
        BusinessRouter.open(main, 2, 201L)
        val reader = Taps.opened(MusicFragmentContainerActivity::class.java).supportFragmentManager.fragments.single() as NovelPlayerFragment
        val first = server.store.title(201L).chapters[0]
        idleUntil(clock = true) { reader.text(first.chapterId).startsWith(first.text[0]) }
        Taps.touch(reader.viewBinding.settings)
        assertTrue("the bar hid", reader.viewBinding.bar.isShown)
        val dialog = ShadowDialog.getLatestDialog()
        Taps.tap(Taps.views(dialog.window!!.decorView).single { it.tag == PageMode.HORIZONTAL_PAGE })
        val night = ReaderColorPresets.presets.last()
        Taps.tapText(dialog.window!!.decorView, reader.getString(night.nameRes))
        Taps.tap(dialog.findViewById(android.R.id.button1))
        idleUntil(clock = true) { reader.page(first.chapterId)!!.binding.textView2.currentTextColor == night.textColor }
        assertEquals(night.backgroundColor, (reader.page(first.chapterId)!!.binding.scrollView.background as ColorDrawable).color)
        assertEquals(PageMode.HORIZONTAL_PAGE, reader.viewModel.state.value.settings.pageMode)
        Taps.touch(reader.page(first.chapterId)!!.binding.textView2)
        assertEquals("the bar is shown", false, reader.viewBinding.bar.isShown)
        Taps.touch(reader.page(first.chapterId)!!.binding.textView2)
        assertTrue(Taps.onScreen(reader.viewBinding.settings))
    }

    /**
     * From the launcher on a phone: the bottom bar's chapter list opens the catalogue, whose order and cached-only buttons
     * show their words, 48dp tall (as its chapter rows are), on the screen; the order button reverses the list and says so.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun theCataloguesOrderButtonReversesTheChapters() = AppStart.withServer { server ->
        val main = AppStart.run().last()
        BusinessRouter.open(main, 2, 201L)
        val reader = Taps.opened(MusicFragmentContainerActivity::class.java).supportFragmentManager.fragments.single() as NovelPlayerFragment
        val chapters = server.store.title(201L).chapters.map { it.chapterName }
        idleUntil(clock = true) { reader.viewModel.state.value.chapters.size == chapters.size }
        Taps.tap(reader.viewBinding.directory)
        val root = ShadowDialog.getLatestDialog().window!!.decorView
        fun button(word: Int) = Taps.views(root).filterIsInstance<TextView>().single { it.text == reader.getString(word) }
        val order = button(R.string.string_7f130592)
        for (view in listOf(order, button(R.string.string_7f130599))) {
            idleUntil(clock = true) { Taps.onScreen(view) }
            assertTrue("$view is ${view.height}px tall", Taps.onScreen(view) && view.height >= 48 * view.resources.displayMetrics.density)
        }
        val list = Taps.views(root).filterIsInstance<RecyclerView>().single()
        fun rows() = (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
        idleUntil(clock = true) { rows() == chapters }
        assertTrue("a row is under 48dp", (0 until list.childCount).all { list.getChildAt(it).height >= 48 * list.resources.displayMetrics.density })
        Taps.tap(order)
        idleUntil(clock = true) { rows() == chapters.reversed() }
        assertEquals(chapters.reversed(), rows())
        assertEquals(reader.getString(R.string.string_7f130593), order.text.toString())
    }
}
