package com.fenlator.mvc.novel.player

import android.util.TypedValue
import android.view.MotionEvent
import android.view.ViewGroup
import app.prefs.AppSettings
import com.fenlator.AppStart
import com.fenlator.AppStart.idleUntil
import com.fenlator.common.MusicFragmentContainerActivity
import com.fenlator.common.popup.GoldCoinBuyPopup
import com.fenlator.common.popup.MemberBuyPopup
import com.fenlator.utils.BusinessRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Job 41: a novel opened by its route shows the server's chapter text; with pages and a larger font set, a tap on the right
 * turns to the next chapter, and the chapter's progress is kept: opened again, the book returns to that chapter in that font.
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
}
