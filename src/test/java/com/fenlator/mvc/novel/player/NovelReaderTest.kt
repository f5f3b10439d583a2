package com.fenlator.mvc.novel.player

import android.util.TypedValue
import android.view.MotionEvent
import app.prefs.AppSettings
import com.fenlator.AppStart
import com.fenlator.AppStart.idleUntil
import com.fenlator.common.MusicFragmentContainerActivity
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

/** Job 41: a novel opened by its route shows the server's chapter text; with pages and a larger font set, a tap on the right turns to the next chapter, and the chapter's progress is kept. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class NovelReaderTest {
    @Test
    fun aChapterLoadsAndATapTurnsToTheNextOneInTheChosenFont() = AppStart.withServer { server ->
        val app = RuntimeEnvironment.getApplication()
        AppSettings.apiDomain2 = "http://127.0.0.1:${server.boundPort}/"
        BusinessRouter.openPlayer(app, 2, 201L)
        val activity = Robolectric.buildActivity(MusicFragmentContainerActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val reader = activity.supportFragmentManager.fragments.single() as NovelPlayerFragment
        fun page(chapterId: Long) = reader.childFragmentManager.fragments.filterIsInstance<NovelPlayerChapterFragment>()
            .firstOrNull { it.chapterId() == chapterId && it.view != null }
        fun text(chapterId: Long) = page(chapterId)?.binding?.textView2?.text?.toString().orEmpty()
        val first = server.store.title(201L).chapters[0]
        idleUntil { text(first.chapterId).startsWith(first.text[0]) }
        assertTrue(text(first.chapterId), text(first.chapterId).startsWith(first.text[0]))

        reader.applySettings(reader.viewModel.state.value.settings.copy(pageMode = PageMode.HORIZONTAL_PAGE, fontSizeSp = 26f), false)
        idleUntil { page(first.chapterId)!!.binding.textView2.textSize == TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 26f, app.resources.displayMetrics) }
        val view = page(first.chapterId)!!.binding.textView2
        val x = app.resources.displayMetrics.widthPixels * 0.9f
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 10f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 10f, 0))
        val second = server.store.title(201L).chapters[1]
        idleUntil { text(second.chapterId).contains(second.text[0]) }
        assertEquals(second.chapterId, reader.viewModel.state.value.currentChapterId)
        assertTrue(text(second.chapterId), text(second.chapterId).contains(second.text[0]))
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 26f, app.resources.displayMetrics), page(second.chapterId)!!.binding.textView2.textSize)
        assertTrue(app.getSharedPreferences("novel_reader", 0).contains("progress_${second.chapterId}"))
    }
}
