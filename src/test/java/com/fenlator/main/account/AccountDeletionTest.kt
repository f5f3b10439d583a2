package com.fenlator.main.account

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.fenlator.AppStart
import com.fenlator.AppStart.idleUntil
import com.fenlator.FmApp
import com.fenlator.R
import com.fenlator.customer.service.v3.CustomerServiceV3Activity
import com.fenlator.Taps
import com.fenlator.Taps.tap
import com.fenlator.mvc.account.AccountPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * From the Mine tab: settings -> delete account -> titles kept -> a reason -> confirmation deletes the account;
 * the settings screen under the flow then ends the session and the main screen shows the member signed out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class AccountDeletionTest {
    @Test
    fun deletesTheAccountThroughReasonAndConfirmationAndSignsOut() = AppStart.withServer { server ->
        val main = FromLauncher.main(server, "13800004444")
        val mine = FromLauncher.mineTab(main)
        tap(mine.binding.settingsIcon)
        val settings = Taps.opened(SystemSetActivity::class.java)
        tap(settings.mDatabind.setLogoff)
        fun tapRow(list: RecyclerView, position: Int) {
            idleUntil(clock = true) { list.findViewHolderForAdapterPosition(position) != null }
            tap(list.findViewHolderForAdapterPosition(position)!!.itemView)
        }
        tapRow(Taps.opened(AccountDeletionActivity::class.java).mDatabind.accountList, 0)
        // "I can't find a work I want": its page offers customer service, which a finger's tap opens.
        val drama = Taps.opened(DeletionDramaActivity::class.java)
        assertEquals("Can't find a work? Ask customer service", drama.mDatabind.accountDrama.text.toString())
        Taps.touch(drama.mDatabind.accountDrama)
        assertEquals(CustomerServiceV3Activity::class.java.name, shadowOf(drama).nextStartedActivity.component!!.className)
        // Back from customer service is the settings screen, where the member starts again.
        tap(settings.mDatabind.setLogoff)
        tapRow(Taps.opened(AccountDeletionActivity::class.java).mDatabind.accountList, 0)
        tap(Taps.opened(DeletionDramaActivity::class.java).mDatabind.accountConfirm)
        tapRow(Taps.opened(DeletionReasonActivity::class.java).mDatabind.deletionList, 1)
        val confirm = Taps.opened(DeletionConfirmActivity::class.java)
        assertTrue(confirm.intent.getStringExtra("dictValue")!!.isNotEmpty())
        tap(confirm.mDatabind.confirmSubmit)
        idleUntil { confirm.isFinishing && settings.isFinishing }
        assertTrue(confirm.isFinishing)
        assertFalse(server.store.members.any { it.phonenumber == "13800004444" })
        assertEquals(0, server.store.sessions.size)

        // The settings screen took the result: the account is cleared and the main screen comes back signed out.
        assertTrue(settings.isFinishing)
        assertFalse(shadowOf(settings).resultIntent.getBooleanExtra("login", true))
        assertNull(AccountPrefs.login)
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main)
        idleUntil { mine.binding.nicknameText.text == main.getString(R.string.login) &&
            main.findViewById<TextView>(R.id.tv_avatar).text.toString() == main.getString(R.string.login_immediately) }
        assertFalse((RuntimeEnvironment.getApplication() as FmApp).userService.isAuthenticated())
        assertEquals(main.getString(R.string.login), mine.binding.nicknameText.text.toString())
        assertEquals(main.getString(R.string.login_immediately), main.findViewById<TextView>(R.id.tv_avatar).text.toString())
    }
}
