package app.api

import android.view.View
import android.widget.TextView
import app.prefs.AppSettings
import com.fenlator.AppStart
import com.fenlator.AppStart.idleUntil
import com.fenlator.FmApp
import com.fenlator.R
import com.fenlator.customer.service.v3.CustomerServiceV3Activity
import com.fenlator.main.MainActivity
import com.fenlator.mvc.account.AccountPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** An auth error code from the server ends the session, shows the tip with the server's message, and the drawer is signed out. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class TokenOutInterceptorTest {
    @Test
    fun aFrozenAccountIsSignedOutWithTheServersTip() = AppStart.withServer { server ->
        val app = RuntimeEnvironment.getApplication() as FmApp
        AppSettings.instance.apiDomain2 = "http://127.0.0.1:${server.boundPort}/"
        AppStart.register(server, "13800003030", app.userService)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { main.findViewById<TextView>(R.id.tv_username).text == "User3030" }
        server.store.members.single { it.phonenumber == "13800003030" }.frozen = true

        // The next profile refresh (the Mine page asks for one each time it shows) meets the server's code 1008.
        app.userService.refreshUser(main)
        val tips = { main.window.decorView.findViewById<TextView>(R.id.simple_tips)?.text?.toString() }
        idleUntil { tips() != null && main.findViewById<View>(R.id.action_logout).visibility == View.GONE }
        assertEquals("This account is frozen, please contact customer service", tips())
        assertNull(AccountPrefs.login)
        assertEquals(View.GONE, main.findViewById<View>(R.id.action_logout).visibility)
        // The tip's help button opens customer service for account help.
        main.window.decorView.findViewById<View>(R.id.simple_right).performClick()
        val help = shadowOf(main).nextStartedActivity
        assertEquals(CustomerServiceV3Activity::class.java.name, help.component!!.className)
        assertEquals("ACCOUNT_HELP", help.getStringExtra("entryScene"))
    }
}
