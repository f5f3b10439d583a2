/*
 * Builds one ArticleBinder view holder by hand and binds a row of two dramas to it. The test then
 * checks that the inner list holds both, that a click on the second row hands that drama to the
 * binder's first callback, and that the row's pull layout is disabled with one child left.
 */
package com.fenlator.mvp.viewbinder.find

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.fenlator.R
import com.fenlator.mvp.model.bean.DramaBean
import com.fenlator.widget.view.PullToRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The older home page: a row of dramas shows each of them, and a tap opens the tapped one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ArticleBinderTest {
    /**
     * Only id and name differ between dramas; every other field is an empty or zero value that no
     * assertion checks.
     */
    private fun drama(id: String, name: String) = DramaBean(
        id = id, name = name, categoryName = "", coverImgOssId = "", coverUrl = "", permission = 0, intro = null, state = 0
    )

    @Test
    fun aRowShowsItsDramasAndATapOpensTheTappedOne() {
        val context = RuntimeEnvironment.getApplication()
        val opened = mutableListOf<DramaBean>()
        // Only the first of the three callbacks records its drama; the other two do nothing here.
        val binder = ArticleBinder({ opened += it }, {}, {})
        val holder = binder.onCreateViewHolder(LayoutInflater.from(context), FrameLayout(context))
        val dramas = listOf(drama("1", "First"), drama("2", "Second"))
        binder.onBindViewHolder(holder, ArticleBinder.RecommendItem(dramas))

        val list = holder.recyclerView
        // With no window, the list is measured and laid out at 1080 by 600 px by hand; without it
        // no row holder exists to find by position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 600)
        assertEquals(2, list.adapter!!.itemCount)
        // Position 1 is the second drama, so opened must hold dramas[1] alone.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(listOf(dramas[1]), opened)

        // The row's pull layout is stripped to its header and turned off.
        val pull = holder.itemView.findViewById<PullToRefreshLayout>(R.id.refreshLayout)
        assertFalse(pull.isEnabled)
        assertEquals(1, pull.childCount)
    }
}
