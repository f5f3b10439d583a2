package com.fenlator.mvc.category.filter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model2.MediaBean
import app.prefs.AppSettings
import com.fenlator.AppStart
import com.fenlator.AppStart.idleUntil
import com.fenlator.R
import com.fenlator.common.MusicFragmentContainerActivity
import me.wcy.router.CRouter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import recycler.ItemAdapter

/** Job 23: the filter page (route /media/category/filter, as the home quick-nav "completed" opens it) lists only completed titles, sorted as the header says. */
@RunWith(RobolectricTestRunner::class)
class FilterFragmentTest {
    /** The names of the page's list rows (its list adapter's items). */
    private fun titles(view: View): List<String> = when {
        view is RecyclerView && view.adapter is ItemAdapter<*> -> (view.adapter as ItemAdapter<*>).items.map { (it as MediaBean).name.toString() }
        view is ViewGroup -> (0 until view.childCount).flatMap { titles(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun completedTitlesByPlaysThenByTime() = AppStart.withServer { server ->
        AppSettings.instance.apiDomain2 = "http://127.0.0.1:${server.boundPort}/"
        val request = CRouter.with(RuntimeEnvironment.getApplication()).url("/media/category/filter")
        request.intent.putExtra("businessType", 0).putExtra("title", "Completed").putExtra("updateStatus", 1)
        val activity = Robolectric.buildActivity(MusicFragmentContainerActivity::class.java, request.build().toIntent()).setup().get()
        val root = activity.window.decorView
        idleUntil { titles(root).isNotEmpty() }
        assertEquals(listOf("The Lighthouse Keeper", "Office Cats", "Salt and Iron", "Summer at the Bakery"), titles(root))

        val page = activity.supportFragmentManager.fragments.filterIsInstance<FilterFragment>().single()
        page.sortView!!.findViewById<View>(R.id.sort_btn_08ec).performClick()
        idleUntil { titles(root).firstOrNull() == "Summer at the Bakery" }
        assertEquals(listOf("Summer at the Bakery", "The Lighthouse Keeper", "Salt and Iron", "Office Cats"), titles(root))
    }
}
