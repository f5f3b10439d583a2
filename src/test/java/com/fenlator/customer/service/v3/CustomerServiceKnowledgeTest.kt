/*
 * The customer-service activity is opened with the extra that asks for the help centre, pointed at
 * the local server. The test checks that the help centre lists the server's articles, that tapping
 * the first one opens its detail page with title and body, and that the article's back control
 * returns to the conversation fragment. The fragment in the container is read again each time,
 * because every navigation replaces it.
 */
package com.fenlator.customer.service.v3

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.prefs.AppSettings
import com.fenlator.AppStart
import com.fenlator.Taps
import com.fenlator.AppStart.idleUntil
import com.fenlator.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication

/** The help centre (opened over the chat, as the invite's second button asks) lists the server's articles and opens one. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class CustomerServiceKnowledgeTest {
    /**
     * Collects the text of each TextView under view, as plain strings, in the order Taps.views
     * yields them.
     */
    private fun texts(view: View) = Taps.views(view).filterIsInstance<TextView>().map { it.text.toString() }

    @Test
    fun theHelpCentreListsTheServersArticlesAndOpensOne() = AppStart.withServer { server ->
        val app = RuntimeEnvironment.getApplication()
        // Points the customer-service API at the local server's port before the activity starts,
        // so its requests reach the test server.
        AppSettings.apiDomain2 = "http://127.0.0.1:${server.boundPort}/"
        val intent = Intent(app, CustomerServiceV3Activity::class.java).putExtra(CustomerServiceEntryCoordinator.EXTRA_OPEN_KNOWLEDGE, true)
        val activity = Robolectric.buildActivity(CustomerServiceV3Activity::class.java, intent).setup().get()
        // This is a lambda rather than a value because the container's fragment changes with each
        // navigation.
        val page: () -> Fragment? = { activity.supportFragmentManager.findFragmentById(R.id.customer_service_v3_container) }
        idleUntil { page() is CustomerServiceKnowledgeV3Fragment }
        val list = Taps.views(page()!!.requireView()).filterIsInstance<RecyclerView>().first()
        idleUntil {
            // The list is measured and laid out by hand on each pass, into a 1000 by 2000 box, so
            // it has bound child rows whose texts can be checked.
            list.measure(0, 0); list.layout(0, 0, 1000, 2000)
            list.childCount > 0 && "How do I log in?" in texts(list.getChildAt(0))
        }
        Taps.tap(list.getChildAt(0))
        idleUntil { page() is CustomerServiceKnowledgeDetailV3Fragment && page()!!.view != null }
        val article = texts(page()!!.requireView())
        // The article's texts are the failure message, so a mismatch shows what the page did
        // display.
        assertTrue(article.toString(), "How do I log in?" in article)
        assertTrue(article.toString(), "Enter your phone number or e-mail, request a code and type it in." in article)
        // The article's back control, on the screen, returns to the chat.
        Taps.tap(page()!!.requireView().findViewById(R.id.date_text_00c9))
        idleUntil { page() is CustomerServiceConversationV3Fragment }
        assertTrue(page() is CustomerServiceConversationV3Fragment)
    }
}
