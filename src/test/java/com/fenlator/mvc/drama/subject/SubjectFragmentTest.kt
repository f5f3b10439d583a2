package com.fenlator.mvc.drama.subject

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model4.HomeInfoBean
import app.prefs.AppSettings
import com.fenlator.AppStart
import com.fenlator.AppStart.idleUntil
import com.fenlator.common.MusicFragmentContainerActivity
import me.wcy.router.CRouter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import recycler.ItemAdapter

/** A topic page (route /drama/subject, as a "special" banner opens it) lists its column's titles. */
@RunWith(RobolectricTestRunner::class)
class SubjectFragmentTest {
    /** The names of the page's list rows (its list adapter's items). */
    private fun titles(view: View): List<String> = when {
        view is RecyclerView && view.adapter is ItemAdapter<*> -> (view.adapter as ItemAdapter<*>).items.map { (it as HomeInfoBean).businessName.toString() }
        view is ViewGroup -> (0 until view.childCount).flatMap { titles(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aTopicListsItsColumnsTitles() = AppStart.withServer { server ->
        AppSettings.instance.apiDomain2 = "http://127.0.0.1:${server.boundPort}/"
        // The extras of BannerClickHandler's "special" branch: column 13 of the novel page, "Completed".
        val request = CRouter.with(RuntimeEnvironment.getApplication()).url("/drama/subject")
        request.intent.putExtra("loadsType", 1).putExtra("columnType", 2).putExtra("columnStr", "Completed").putExtra("columnId", 13L)
        val activity = Robolectric.buildActivity(MusicFragmentContainerActivity::class.java, request.build().toIntent()).setup().get()
        val root = activity.window.decorView
        idleUntil { titles(root).isNotEmpty() }
        assertEquals(listOf("Salt and Iron", "Summer at the Bakery"), titles(root))
    }
}
