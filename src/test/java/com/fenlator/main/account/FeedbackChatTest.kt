/*
 * Tests the feedback chat, opened through openChat signed in as the member with phone 13800000001.
 * The tests drive it with performClick and read the results from the chat adapter's items, the
 * texts on screen and the server's store. The first test follows the greeting, a ticket sent from
 * the feedback popup, a chat message and its answer, and then the FAQ screens, each built from the
 * intent the app starts. The second test checks that article lists stay with the question that
 * produced them across a work order that is opened and closed.
 */
package com.fenlator.main.account

import android.app.Activity
import android.os.Looper
import android.view.View
import app.adapter4.IssueMessageAdapter
import app.prefs.AppSettings
import com.fenlator.AppStart
import com.fenlator.AppStart.idleUntil
import com.fenlator.R
import com.fenlator.Taps
import com.fenlator.common.popup.ServiceFeedbackPopup
import com.fenlator.main.issue.CommonIssueActivity
import com.fenlator.main.issue.CommonIssueInfoActivity
import com.fenlator.mvc.account.login.phone.PhoneLoginViewModel
import com.fenlator.mvc.account.service.UserServiceImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The feedback chat greets, a submitted ticket opens a work order, a message in it gets the server's answer, and the FAQ entry opens the FAQ, whose rows open their answers. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class FeedbackChatTest {
    /** The texts on screen after the next frames (lists lay out their new rows in a frame). */
    private fun shown(activity: Activity): List<String> {
        // idleFor moves the paused main looper's clock 50 ms ahead and runs whatever falls due in
        // that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        return AppStart.visibleTexts(activity.window.decorView)
    }

    /** The feedback chat, opened signed in against [server]. */
    private fun openChat(server: server.Server): ServiceActivity {
        // The domain is set before the login so the login request and the chat's requests go to
        // the local server's bound port.
        AppSettings.instance.apiDomain2 = "http://127.0.0.1:${server.boundPort}/"
        // The login result is not checked here; the chat opens with whatever session the login
        // left.
        runBlocking { PhoneLoginViewModel(UserServiceImpl()).loginByPhone("13800000001", "secret123", "device") }
        return Robolectric.buildActivity(ServiceActivity::class.java).setup().get()
    }

    @Test
    fun aTicketOpensAWorkOrderWhoseMessagesAreAnswered() = AppStart.withServer { server ->
        val activity = openChat(server)
        val screen = activity.mDatabind
        fun rows() = (screen.userChat.adapter as IssueMessageAdapter).items.map { it.content }
        idleUntil { "Hello, how can we help?" in rows() }
        // Equality rather than containment: the greeting is the only row before anything is sent.
        assertEquals(listOf("Hello, how can we help?"), rows())

        screen.servicePerson.performClick()
        // single() fails if the decor view holds no feedback popup or more than one.
        val popup = Taps.views(activity.window.decorView).filterIsInstance<ServiceFeedbackPopup>().single()
        // Calling shown() inside the condition moves frames along between checks until the popup
        // has its three tabs.
        idleUntil { shown(activity); popup.binding.feedsTab.tabCount == 3 }
        popup.binding.feedsEdit.setText("I forgot my password")
        popup.binding.feedsSubmit.performClick()
        // The person button switching its text to mc_service_ask_off is the sign that the work
        // order is open.
        idleUntil { shown(activity); screen.servicePerson.text == activity.getString(R.string.mc_service_ask_off) }
        assertEquals(1, server.store.service.tickets.size)

        screen.serviceEdit.setText("How do I log in?")
        screen.serviceSubmit.performClick()
        // This answer is the same text as the FAQ article checked at the end.
        val answer = "Enter your phone number or e-mail, request a code and type it in."
        idleUntil { answer in rows() }
        assertTrue(rows().toString(), rows().containsAll(listOf("How do I log in?", answer)))

        screen.userIssue.performClick()
        // The FAQ start is read from the application's shadow, and its class is checked before the
        // screen is built from that intent.
        val faqIntent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(CommonIssueActivity::class.java.name, faqIntent.component!!.className)
        val faq = Robolectric.buildActivity(CommonIssueActivity::class.java, faqIntent).setup().get()
        idleUntil { shown(faq); faq.mDatabind.issueList.adapter!!.itemCount == 2 }
        // The tab titles are read in order by index, so both the order and the count of three are
        // checked.
        assertEquals(listOf("Account", "Payment", "Playback"), (0 until faq.mDatabind.issueTag.tabCount).map { faq.mDatabind.issueTag.getTabAt(it)!!.text.toString() })
        assertEquals(2, faq.mDatabind.issueList.adapter!!.itemCount)
        // The question rows are a list from top to bottom.
        val questionRows = (0 until faq.mDatabind.issueList.childCount).map { faq.mDatabind.issueList.getChildAt(it) }
        assertEquals(2, questionRows.size)
        // The second row starts at or below the first row's bottom, which rules out rows side by
        // side or overlapping.
        assertTrue(questionRows[1].top >= questionRows[0].bottom)

        // Clicking the first row's issue_text starts the article screen, which is built from that
        // intent.
        faq.mDatabind.issueList.getChildAt(0).findViewById<View>(R.id.issue_text).performClick()
        val articleIntent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val article = Robolectric.buildActivity(CommonIssueInfoActivity::class.java, articleIntent).setup().get()
        idleUntil { shown(article); article.mDatabind.issueKey.text.isNotEmpty() }
        assertEquals("How do I log in?", article.mDatabind.issueKey.text.toString())
        assertEquals("Enter your phone number or e-mail, request a code and type it in.", article.mDatabind.issueValue.text.toString())
    }

    /** Two questions, a work order opened and closed between them: each lists the articles that match it, not the later one's. */
    @Test
    fun eachQuestionListsItsOwnArticles() = AppStart.withServer { server ->
        val activity = openChat(server)
        val screen = activity.mDatabind
        // Each issueRv shown inside the chat is one question's article list, read as its visible
        // texts in order.
        fun lists() = Taps.views(screen.userChat).filter { it.id == R.id.issueRv && it.isShown }.map { AppStart.visibleTexts(it) }
        // ask waits until a list whose only text is the question appears, or times out in
        // idleUntil.
        fun ask(question: String) { screen.serviceEdit.setText(question); screen.serviceSubmit.performClick(); idleUntil { shown(activity); listOf(question) in lists() } }
        // Waits for the greeting so that the first question comes after it.
        idleUntil { (screen.userChat.adapter as IssueMessageAdapter).items.isNotEmpty() }
        ask("I forgot my password")
        screen.servicePerson.performClick()
        val popup = Taps.views(activity.window.decorView).filterIsInstance<ServiceFeedbackPopup>().single()
        idleUntil { shown(activity); popup.binding.feedsTab.tabCount == 3 }
        popup.binding.feedsEdit.setText("My account is locked")
        popup.binding.feedsSubmit.performClick()
        idleUntil { shown(activity); screen.servicePerson.text == activity.getString(R.string.mc_service_ask_off) }
        // A second click on the person button closes the work order; an enabled submit button
        // marks the chat ready for the next question.
        screen.servicePerson.performClick()
        idleUntil { shown(activity); screen.serviceSubmit.isEnabled }
        ask("I paid but have no VIP")
        // Exactly two lists, in the order asked, and each holds only its own question.
        assertEquals(listOf(listOf("I forgot my password"), listOf("I paid but have no VIP")), lists())
    }
}
