/*
 * Opens DramaFragmentV2 inside MusicFragmentContainerActivity through a filled intent, pointed at
 * the local server, and checks what its home unit renders. Two recursive view walks collect every
 * TextView's text and every HomeThemeUnit, depth first in child order. One test compares the
 * rendered headings and the first unit's adapter items with the store's columns and titles. The
 * other asks the first unit's tracker for another batch and waits for that result to reach the
 * adapter.
 */
package com.fenlator.mvc.drama.home

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.prefs.AppSettings
import com.fenlator.AppStart
import com.fenlator.AppStart.idleUntil
import com.fenlator.common.MusicFragmentContainerActivity
import app.model4.HomeColumnListBean
import com.fenlator.common.unit.HomeThemeUnit
import me.hgj.jetpackmvvm.state.ResultState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.columnsOf
import top.wangchenyan.common.ui.activity.FragmentContainerActivity

/** The older home page, opened as a fragment route opens its page, lists the server's home columns and their titles. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class DramaHomeV2Test {
    /**
     * Depth first, in child order: a TextView yields its text, a ViewGroup yields the texts of all
     * its descendants, and any other view yields nothing. Visibility is not checked, so hidden
     * text is included.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Same walk as texts, but collecting HomeThemeUnit views. A unit matches before the ViewGroup
     * branch does, so a unit nested inside another unit is never returned.
     */
    private fun units(view: View): List<HomeThemeUnit> = when (view) {
        is HomeThemeUnit -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { units(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theOlderHomePageListsTheServersColumns() = AppStart.withServer { server ->
        val app = RuntimeEnvironment.getApplication()
        // The API domain is set before the activity is built, so the fragment's first requests go
        // to this test's server.
        AppSettings.instance.apiDomain2 = "http://127.0.0.1:${server.boundPort}/"
        // fill stores the fragment class in the intent, and the container activity creates that
        // fragment. single() fails if the activity holds any other fragment.
        val intent = FragmentContainerActivity.fill(Intent(app, MusicFragmentContainerActivity::class.java), DramaFragmentV2::class.java)
        val page = Robolectric.buildActivity(MusicFragmentContainerActivity::class.java, intent).setup().get()
            .supportFragmentManager.fragments.single() as DramaFragmentV2
        // Only the store's columns that carry a rule are expected as headings, and their title
        // strings are what the page should render.
        val columns = columnsOf(server.store, 0).filter { it.has("rule") }.map { it["title"].asString }
        // Columns arrive asynchronously, so the test waits until the first heading is rendered.
        idleUntil { texts(page.mDatabind.homeUnit).contains(columns.first()) }
        val shown = texts(page.mDatabind.homeUnit)
        // Only the first two headings are required. The shown list serves as the failure message.
        assertTrue(shown.toString(), shown.containsAll(columns.take(2)))
        // The first column's unit lists the server's titles for it.
        val titles = units(page.mDatabind.homeUnit).first().adapter.items.map { it.businessName }
        // The unit's titles must be a non-empty subset of the store's titles. Order and count are
        // not fixed.
        assertTrue(titles.toString(), titles.isNotEmpty() && server.store.titles.map { it.businessName }.containsAll(titles))
    }

    @Test
    fun aColumnsNextBatchReplacesItsTitles() = AppStart.withServer { server ->
        val app = RuntimeEnvironment.getApplication()
        AppSettings.instance.apiDomain2 = "http://127.0.0.1:${server.boundPort}/"
        val intent = FragmentContainerActivity.fill(Intent(app, MusicFragmentContainerActivity::class.java), DramaFragmentV2::class.java)
        val page = Robolectric.buildActivity(MusicFragmentContainerActivity::class.java, intent).setup().get()
            .supportFragmentManager.fragments.single() as DramaFragmentV2
        // Waits until the first unit's adapter has items, so that before holds the first batch
        // rather than an empty list.
        idleUntil { units(page.mDatabind.homeUnit).firstOrNull()?.adapter?.items?.isNotEmpty() == true }
        val unit = units(page.mDatabind.homeUnit).first()
        val before = unit.adapter.items.map { it.businessName }
        // The unit's data source is the column bean it was bound to. Its type (0 when null) and id
        // address the batch request.
        val column = unit.dataSource as HomeColumnListBean
        // What the column's "another batch" header asks for.
        unit.tracker.loadChangeBatch(column.columnType ?: 0, column.columnId!!, 2, unit.mainItem, unit.pageSize)
        var batch: List<String?>? = null
        // Polls changeBatch until it holds a Success and maps its data to business names. Any
        // other state leaves batch null, so the loop keeps going.
        idleUntil { batch = (unit.tracker.changeBatch.value as? ResultState.Success<*>)?.data?.let { (it as List<*>).map { (it as app.model4.HomeInfoBean).businessName } }; batch != null }
        // The new batch must differ from the first one, or the replacement check below would pass
        // with no change.
        assertNotEquals(before, batch)
        // The batch result and the adapter update are separate steps, so a second wait covers the
        // adapter catching up.
        idleUntil { unit.adapter.items.map { it.businessName } == batch }
        assertEquals(batch, unit.adapter.items.map { it.businessName })
    }
}
