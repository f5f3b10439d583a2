package com.fenlator.main.more

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.model4.HomeInfoBean
import app.prefs.AppSettings
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenlator.AppStart
import com.fenlator.AppStart.idleUntil
import com.fenlator.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 25: a home column's "more" list (the intent the column's "more" sends) shows the column's titles in its order. */
@RunWith(RobolectricTestRunner::class)
class MoreDramaActivityTest {
    @Test
    fun aColumnsMoreListShowsItsTitles() = AppStart.withServer { server ->
        AppSettings.instance.apiDomain2 = "http://127.0.0.1:${server.boundPort}/"
        // Column 5 of the discover page, "New arrivals": every type, the newest first.
        val intent = Intent(RuntimeEnvironment.getApplication(), MoreDramaActivity::class.java)
            .putExtra("loadsType", 2).putExtra("columnType", 0).putExtra("businessType", 0).putExtra("columnStr", "New arrivals")
            .putExtra("columnId", 5L).putExtra("apiVersion", "v3").putExtra("moreAction", "more")
        val activity = Robolectric.buildActivity(MoreDramaActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.more_list)
        fun titles() = (list.adapter as BaseQuickAdapter<*, *>).data.map { (it as HomeInfoBean).businessName }
        idleUntil { titles().isNotEmpty() }
        assertEquals(listOf("Night Market Ghosts", "Dragon Night Shift", "Summer at the Bakery"), titles().take(3))
    }
}
