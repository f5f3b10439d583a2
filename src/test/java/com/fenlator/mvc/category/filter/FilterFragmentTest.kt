/*
 * Drives the app from launch to the filter page and checks its list against the test server's
 * data. A quick-nav entry is added to the server's site data, the home screen taps it, and the
 * activity that tap started is run. `titles` reads every item of each `ItemAdapter` list,
 * including rows off screen, while `rows` reads only the rows laid out on screen, pairing each
 * title with the texts of its label list. After the order and labels are checked, the sort button
 * is tapped and the test waits for the new order.
 */
package com.fenlator.mvc.category.filter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model2.MediaBean
import com.fenlator.AppStart
import com.fenlator.AppStart.idleUntil
import com.fenlator.R
import com.fenlator.Taps
import com.fenlator.main.MainActivity
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import recycler.ItemAdapter
import java.time.Duration

/**
 * From the launcher: the filter page, as a home quick-nav "completed" entry opens it, lists only completed
 * titles, sorted as the header says, each row with its own title's labels.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class FilterFragmentTest {
    /** The names of the page's list rows (its list adapter's items). */
    private fun titles(view: View): List<String> = when {
        // Reads the adapter's items rather than its child views, so titles scrolled out of view
        // still count; each item must be a `MediaBean` or the cast throws.
        view is RecyclerView && view.adapter is ItemAdapter<*> -> (view.adapter as ItemAdapter<*>).items.map { (it as MediaBean).name.toString() }
        // Searches other containers depth first and joins lists in view order. A matched list's
        // children are never searched, which keeps the label lists nested in each row out.
        view is ViewGroup -> (0 until view.childCount).flatMap { titles(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The rows on the screen: each one's title and the labels it shows. */
    private fun rows(view: View): List<Pair<String, List<String>>> = when {
        // Only attached children that are on screen count, so the result depends on the 360x640dp
        // screen and the scroll position.
        view is RecyclerView && view.adapter is ItemAdapter<*> -> (0 until view.childCount).map { view.getChildAt(it) }.filter(Taps::onScreen).map { row ->
            val labels = row.findViewById<RecyclerView>(R.id.scroll_tag)
            // Each label is its list's attached child cast to `TextView`, so a label list that is
            // not laid out yet gives an empty list.
            row.findViewById<TextView>(R.id.max_title).text.toString() to (0 until labels.childCount).map { (labels.getChildAt(it) as TextView).text.toString() }
        }
        view is ViewGroup -> (0 until view.childCount).flatMap { rows(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun completedTitlesByPlaysThenByTime() = AppStart.withServer { server ->
        // A quick-nav entry of our own, first on the discover page.
        val entry = JsonParser.parseString("""{"id": "completed", "title": "Completed", "iconMode": "emoji", "emoji": "C", "action": {"type": "more"}}""")
        // The new entry goes before the existing quickNav entries, so it is the first one shown.
        server.store.site.add("quickNav", JsonArray().apply { add(entry); addAll(server.store.site.getAsJsonArray("quickNav")) })
        val main = AppStart.run().last() as MainActivity
        idleUntil { Taps.find(main.window.decorView, "Completed") != null }
        Taps.tapText(main.window.decorView, "Completed")
        // Robolectric only records started activities, so the intent from the tap is taken from
        // the application's shadow and run, with three seconds to settle.
        val activity = AppStart.run(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity, settle = Duration.ofSeconds(3)).last()
        val root = activity.window.decorView
        // Waits for both lists, because the adapter's items can arrive before any row is laid out.
        idleUntil { titles(root).isNotEmpty() && rows(root).isNotEmpty() }
        assertEquals(listOf("The Lighthouse Keeper", "Office Cats", "Salt and Iron", "Summer at the Bakery"), titles(root))
        // A title shown but missing from the store maps to null, and its row then fails the
        // comparison.
        val labels = server.store.titles.associate { it.businessName to it.labels }
        assertTrue(rows(root).isNotEmpty())
        rows(root).forEach { (name, shown) -> assertEquals(name, labels[name], shown) }

        // `single()` fails if the activity holds no `FilterFragment` or more than one.
        val page = (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.filterIsInstance<FilterFragment>().single()
        Taps.tap(page.sortView!!.findViewById(R.id.sort_btn_08ec))
        // Waits only for the first title to change; the next line then checks the whole new order.
        idleUntil { titles(root).firstOrNull() == "Summer at the Bakery" }
        assertEquals(listOf("Summer at the Bakery", "The Lighthouse Keeper", "Salt and Iron", "Office Cats"), titles(root))
    }
}
