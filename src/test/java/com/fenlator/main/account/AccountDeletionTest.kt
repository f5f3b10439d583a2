package com.fenlator.main.account

import app.prefs.AppSettings
import com.fenlator.AppStart
import com.fenlator.AppStart.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 16: settings -> delete account -> titles kept -> a reason -> confirmation deletes the account and ends its session. */
@RunWith(RobolectricTestRunner::class)
class AccountDeletionTest {
    @Test
    fun deletesTheAccountThroughReasonAndConfirmation() = AppStart.withServer { server ->
        AppSettings.instance.apiDomain2 = "http://127.0.0.1:${server.boundPort}/"
        AppStart.register(server, "13800004444")
        val settings = Robolectric.buildActivity(SystemSetActivity::class.java).setup().get()
        settings.mDatabind.setLogoff.performClick()
        val entries = Robolectric.buildActivity(AccountDeletionActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        fun clickRow(list: androidx.recyclerview.widget.RecyclerView, position: Int) {
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        }
        clickRow(entries.mDatabind.accountList, 0)
        val titles = Robolectric.buildActivity(DeletionDramaActivity::class.java, shadowOf(entries).nextStartedActivity).setup().get()
        titles.mDatabind.accountConfirm.performClick()
        val reasons = Robolectric.buildActivity(DeletionReasonActivity::class.java, shadowOf(titles).nextStartedActivity).setup().get()
        clickRow(reasons.mDatabind.deletionList, 1)
        val confirmIntent = shadowOf(reasons).nextStartedActivity
        val reason = confirmIntent.getStringExtra("dictValue")!!
        assertTrue(reason.isNotEmpty())
        val confirm = Robolectric.buildActivity(DeletionConfirmActivity::class.java, confirmIntent).setup().get()
        confirm.mDatabind.confirmSubmit.performClick()
        idleUntil { confirm.isFinishing }
        assertTrue(confirm.isFinishing)
        assertFalse(server.store.members.any { it.phonenumber == "13800004444" })
        assertEquals(0, server.store.sessions.size)
    }
}
