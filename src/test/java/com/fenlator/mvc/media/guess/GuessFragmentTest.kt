package com.fenlator.mvc.media.guess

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

/** The "guess you'll like" page (route /media/guess, the drawer's entry) lists the server's picks of the type. */
@RunWith(RobolectricTestRunner::class)
class GuessFragmentTest {
    /** The names of the page's list rows (its list adapter's items). */
    private fun titles(view: View): List<String> = when {
        view is RecyclerView && view.adapter is ItemAdapter<*> -> (view.adapter as ItemAdapter<*>).items.map { (it as HomeInfoBean).businessName.toString() }
        view is ViewGroup -> (0 until view.childCount).flatMap { titles(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun guessListsThePicksOfTheType() = AppStart.withServer { server ->
        AppSettings.instance.apiDomain2 = "http://127.0.0.1:${server.boundPort}/"
        val request = CRouter.with(RuntimeEnvironment.getApplication()).url("/media/guess")
        request.intent.putExtra("columnType", 3)
        val activity = Robolectric.buildActivity(MusicFragmentContainerActivity::class.java, request.build().toIntent()).setup().get()
        val root = activity.window.decorView
        idleUntil { titles(root).isNotEmpty() }
        // Nothing seen yet: the comics, the most played first.
        assertEquals(listOf("Office Cats", "Sky Couriers", "Night Market Ghosts"), titles(root))
    }
}
