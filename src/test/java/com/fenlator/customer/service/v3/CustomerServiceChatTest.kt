package com.fenlator.customer.service.v3

import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.prefs.AppSettings
import com.fenlator.AppStart
import com.fenlator.R
import com.fenlator.Taps
import com.fenlator.Taps.tap
import com.fenlator.main.MainActivity
import com.fenlator.main.account.FromLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import com.fenlator.AppStart.idleUntil
import java.time.Duration
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.experimental.LazyApplication

/** From the launcher, with [phone] signed in: the Mine tab's customer service opens the chat, whose start has loaded. */
internal fun openChatFromLauncher(server: server.Server, phone: String): Pair<CustomerServiceV3Activity, CustomerServiceV3ViewModel> {
    val main = FromLauncher.main(server, phone)
    tap(FromLauncher.mineTab(main).binding.messageIcon)
    val chat = Taps.opened(CustomerServiceV3Activity::class.java)
    val viewModel = ViewModelProvider(chat)[CustomerServiceV3ViewModel::class.java]
    idleUntil(clock = true) { viewModel.state.value.bootstrap != null }
    return chat to viewModel
}

/** The chat's first question opens a conversation, later ones are replies in it, and the server's and agent's answers show. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CustomerServiceChatTest {
    @Test
    fun questionsOpenAConversationAndTheirAnswersShow() = AppStart.withServer { server ->
        RuntimeEnvironment.getApplication()
        AppSettings.apiDomain2 = "http://127.0.0.1:${server.boundPort}/"
        val viewModel = CustomerServiceV3ViewModel()
        viewModel.setEntryParams("ACCOUNT_HELP", "TEST", null, LinkedHashMap())
        idleUntil { viewModel.state.value.bootstrap != null }
        assertNull(viewModel.state.value.conversation)

        viewModel.sendText("I forgot my password", null)
        idleUntil { viewModel.state.value.messages.any { it.senderType == "AI" } }
        val opened = viewModel.state.value
        assertEquals(listOf("SYSTEM", "USER", "AI"), opened.messages.map { it.senderType })
        assertEquals("I forgot my password", opened.messages[1].text)

        viewModel.sendText("How do I log in?", null)
        idleUntil { viewModel.state.value.messages.size == 5 }
        val replied = viewModel.state.value
        assertEquals(opened.conversation!!.conversationNo, replied.conversation!!.conversationNo)
        assertEquals(listOf("USER", "AI"), replied.messages.takeLast(2).map { it.senderType })
        assertEquals("How do I log in?", replied.messages[3].text)
    }

    /**
     * An agent's reply reaches the open chat at once through its socket, and the chat reads it;
     * with the chat in the background, the main screen's coordinator hears the next one on its own socket
     * and counts it unread; with the socket refused, the chat gets the reply by polling.
     */
    @Test
    @Config(qualifiers = "w360dp-h800dp-xhdpi")
    fun agentRepliesComeBySocketOrElseByPollingAndTheUnreadCountFollows() = AppStart.withServer { server ->
        val app = RuntimeEnvironment.getApplication()
        AppSettings.apiDomain2 = "http://127.0.0.1:${server.boundPort}/"
        // The chat as its entry opens it (CustomerServiceV3Activity.start) on a phone's screen, over the main screen, which stops.
        CustomerServiceHelper.release()
        val chat = Robolectric.buildActivity(CustomerServiceV3Activity::class.java,
            Intent(app, CustomerServiceV3Activity::class.java).putExtra("entryScene", "ACCOUNT_HELP")).setup()
        val viewModel = ViewModelProvider(chat.get())[CustomerServiceV3ViewModel::class.java]
        idleUntil(clock = true) { viewModel.state.value.realtimeState == "CONNECTED" }
        viewModel.sendText("I forgot my password", null)
        idleUntil(clock = true) { viewModel.state.value.messages.any { it.senderType == "AI" } }
        val no = viewModel.state.value.conversation!!.conversationNo
        fun shown(text: String) = viewModel.state.value.messages.any { it.senderType == "AGENT" && it.text == text }
        fun allRead() = synchronized(server.store) { server.store.service.conversations.single { it.no == no }.let { it.userRead == it.messages.size.toLong() } }
        fun settle() = (System.currentTimeMillis() + 2_000).let { until -> idleUntil(clock = true) { System.currentTimeMillis() > until } }

        // Back at the front, the chat polls first after 5 s: sooner, past the syncs of coming back and of the
        // socket's opening, only the socket brings the reply.
        chat.pause().stop()
        // Timed on the looper's clock, which the poll's delay runs on: a slow machine's real time runs ahead of it.
        val front = SystemClock.uptimeMillis()
        chat.start().resume()
        idleUntil(clock = true) { viewModel.state.value.realtimeState == "CONNECTED" }
        settle()
        agentSays(server, no, "Ann from support here")
        idleUntil(clock = true) { shown("Ann from support here") }
        assertTrue(SystemClock.uptimeMillis() - front < 5_000)
        idleUntil(clock = true) { allRead() }
        assertTrue(allRead())

        // In the background the main screen watches (onStart); it polls every 30 s, its socket tells at once.
        chat.pause().stop()
        val alerts = mutableListOf<ReplyAlert>()
        val watching = MainScope().launch { CustomerServiceHelper.replyAlerts().collect { alerts += it } }
        CustomerServiceHelper.activate()
        CustomerServiceHelper.prepare()
        settle()
        agentSays(server, no, "Are you still there?")
        idleUntil(clock = true) { alerts.isNotEmpty() }
        assertEquals(no, alerts.single().conversationNo)
        assertEquals(1L, alerts.single().messageCount)
        watching.cancel()
        CustomerServiceHelper.release()

        // With the socket refused, polling brings the reply (after the sync that coming to the front makes).
        server.store.realtime.stop()
        chat.start().resume()
        settle()
        agentSays(server, no, "We have reset it")
        idleUntil(30, clock = true) { shown("We have reset it") }
        assertEquals(listOf("Are you still there?", "We have reset it"), viewModel.state.value.messages.takeLast(2).map { it.text })
        assertNotEquals("CONNECTED", viewModel.state.value.realtimeState)
        // The chat leaves the front and the coordinator's last look (each render's, under its lock) ends here: the next
        // test's looper starts empty, and a look whose answer it dropped would hold the lock for the rest of the run.
        chat.pause().stop()
        val lock = CustomerServiceHelper::class.java.getDeclaredField("pollLock").apply { isAccessible = true }.get(CustomerServiceHelper) as Mutex
        idleUntil(clock = true) { !lock.isLocked }
    }

    /** A closed conversation is rated from the chat; the server keeps the score and the chat shows it rated. */
    @Test
    @Config(qualifiers = "w360dp-h800dp-xhdpi")
    fun aClosedConversationIsRatedAndShowsItRated() = AppStart.withServer { server ->
        val app = RuntimeEnvironment.getApplication()
        AppSettings.apiDomain2 = "http://127.0.0.1:${server.boundPort}/"
        val chat = Robolectric.buildActivity(CustomerServiceV3Activity::class.java, Intent(app, CustomerServiceV3Activity::class.java)).setup()
        val viewModel = ViewModelProvider(chat.get())[CustomerServiceV3ViewModel::class.java]
        idleUntil(clock = true) { viewModel.state.value.bootstrap != null }
        viewModel.sendText("I forgot my password", null)
        idleUntil(clock = true) { viewModel.state.value.messages.any { it.senderType == "AI" } }
        viewModel.closeConversation()
        val rate = chat.get().findViewById<TextView>(R.id.notice_text_038a)
        idleUntil(clock = true) { rate.isShown }
        assertEquals(app.getString(R.string.customer_service_rate), rate.text.toString())

        rate.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val stars = ArrayList<View>().also { dialog.window!!.decorView.findViewsWithText(it, app.getString(R.string.customer_service_rate_star, 4), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }
        stars.single().performClick()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil(clock = true) { rate.text.toString() == app.getString(R.string.customer_service_rated) }
        assertEquals(4, synchronized(server.store) { server.store.service.conversations.single().rating!!["score"].asInt })
        assertEquals(app.getString(R.string.customer_service_rated), rate.text.toString())
    }

    /**
     * On a phone, from the launcher: an agent's reply raises the main screen's alert; tapping it opens the
     * conversation it names (not the visitor's latest), whose replies show in the list and are read there; a
     * message typed and sent gets its answer shown, and nothing of the conversation stays unread.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun theReplyAlertOpensItsConversationWhereRepliesAreReadAndAnswered() = AppStart.withServer { server ->
        val app = RuntimeEnvironment.getApplication()
        // As in a fresh process: the coordinator has reported nothing (the server's numbers start again each test), and no
        // polling or socket of an earlier test's server is left running.
        CustomerServiceHelper.release()
        CustomerServiceHelper.reset()
        val token = CustomerServiceV3Repository().visitorToken
        fun open(text: String) = OkHttpClient().newCall(Request.Builder().url("http://127.0.0.1:${server.boundPort}/v3/customer-service/conversations")
            .header("X-CS-Visitor-Token", token)
            .post("""{"categoryCode":"ACCOUNT_HELP","firstMessage":{"payload":{"text":"$text"}}}""".toRequestBody("application/json".toMediaType())).build())
            .execute().close()
        // Two conversations the visitor has read; the one told about is not the latest.
        open("I forgot my password")
        open("Where is my order?")
        val (told, latest) = synchronized(server.store) { server.store.service.conversations.onEach { it.userRead = it.messages.size.toLong() }.map { it.no } }
        fun unread() = synchronized(server.store) { server.store.service.conversations.single { it.no == told }.let { v -> v.messages.count { it["senderType"].asString != "USER" && it["sequence"].asLong > v.userRead } } }
        fun onScreen(view: View) = Rect().let { view.isShown && view.getGlobalVisibleRect(it) && it.width() == view.width && it.height() == view.height && view.height > 0 }

        val main = AppStart.run().last() as MainActivity
        agentSays(server, told, "Ann from support here")
        val alertText = app.resources.getQuantityString(R.plurals.customer_service_unread_message, 1, 1L)
        fun alert() = ArrayList<View>().also { main.window.decorView.findViewsWithText(it, alertText, View.FIND_VIEWS_WITH_TEXT) }.firstOrNull { it.isShown }
        // The socket tells at once; without it the next poll does, 30 s on the looper's clock (its delay): the clock moves on
        // a second a step, however slow the machine, for a minute or until the alert shows; then the poll's answer comes.
        repeat(60) { if (alert() == null) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); Thread.sleep(20) } }
        idleUntil(120, clock = true) { alert() != null }
        assertTrue("the reply alert did not show", alert() != null)
        val snackbar = generateSequence(alert()) { it.parent as? View }.first { it.hasOnClickListeners() }
        assertTrue(onScreen(snackbar))
        snackbar.performClick()
        val intent = shadowOf(app).nextStartedActivity
        val chat = Robolectric.buildActivity(CustomerServiceV3Activity::class.java, intent).setup().get()
        val viewModel = ViewModelProvider(chat)[CustomerServiceV3ViewModel::class.java]
        val list = chat.findViewById<RecyclerView>(R.id.message_list)
        fun row(text: String) = ArrayList<View>().also { list.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.firstOrNull { onScreen(it) }
        idleUntil(clock = true) { row("Ann from support here") != null }
        assertEquals(told, viewModel.state.value.conversation!!.conversationNo)
        assertNotEquals(latest, told)
        assertTrue(onScreen(list))
        // The status row reads the conversation's status once; the footer below the input shows it too.
        val status = app.getString(R.string.customer_service_agent_serving)
        assertEquals(listOf(status), AppStart.visibleTexts(chat.findViewById(R.id.id_7f0a01ac)).filter { it == status })
        assertTrue(onScreen(chat.findViewById(R.id.sixth_text_024d)))
        idleUntil(clock = true) { unread() == 0 }
        assertEquals(0, unread())

        val input = chat.findViewById<EditText>(R.id.input_edit_04f3)
        assertTrue(onScreen(input))
        input.setText("How do I log in?")
        val send = chat.findViewById<View>(R.id.confirm_button_0974)
        idleUntil(clock = true) { onScreen(send) && send.isEnabled }
        assertTrue(onScreen(send))
        send.performClick()
        // The agent serves the conversation now, so the agent answers.
        idleUntil(clock = true) { viewModel.state.value.messages.any { it.senderType == "USER" && it.text == "How do I log in?" && it.sequence != null } }
        agentSays(server, told, "Use the code we texted you")
        idleUntil(clock = true) { row("Use the code we texted you") != null }
        assertEquals("Use the code we texted you", viewModel.state.value.messages.last().text)
        idleUntil(clock = true) { unread() == 0 }
        assertEquals(0, unread())
    }

    /**
     * From the launcher: the Mine tab's customer service, a question opens a conversation, the more panel's
     * form entry lists the category's business forms; the form picked shows its fields, and its date field opens
     * the date picker.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun theMorePanelOpensABusinessFormWhoseDateFieldPicksADay() = AppStart.withServer { server ->
        val (chat, viewModel) = openChatFromLauncher(server, "13800004444")
        tap(chat.findViewById(R.id.first_button_0622))
        idleUntil(clock = true) { viewModel.state.value.conversation != null && !viewModel.state.value.isSending }
        tap(chat.findViewById(R.id.send_button_0973))
        val formEntry = chat.findViewById<View>(R.id.message_layout_0520)
        idleUntil(clock = true) { formEntry.isShown && formEntry.isEnabled }
        tap(formEntry)

        // Found among the shown dialogs: the entry's invite may pop up over the chat meanwhile.
        fun shown(text: String) = ShadowDialog.getShownDialogs().filter { it.isShowing }.firstNotNullOfOrNull { d ->
            ArrayList<View>().also { d.window!!.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.firstOrNull { it.isShown }?.let { d to it }
        }
        idleUntil(clock = true) { shown("Login problem") != null }
        val (picker, item) = shown("Login problem")!!
        tap(item)
        (picker as AlertDialog).listView.let { it.performItemClick(item, it.getPositionForView(item), 0) }
        idleUntil(clock = true) { shown("Last successful login") != null }
        assertTrue(shown("Account email *") != null)
        // The field's input follows its label.
        val label = shown("Last successful login")!!.second
        val date = (label.parent as android.view.ViewGroup).let { it.getChildAt(it.indexOfChild(label) + 1) } as EditText
        assertEquals("YYYY-MM-DD", date.hint.toString())
        tap(date)
        idleUntil(clock = true) { ShadowDialog.getShownDialogs().any { it is DatePickerDialog && it.isShowing } }
        assertTrue(ShadowDialog.getShownDialogs().any { it is DatePickerDialog && it.isShowing })
    }

    private fun agentSays(server: server.Server, conversationNo: String, text: String) {
        val body = """{"text":"$text"}""".toRequestBody("application/json".toMediaType())
        OkHttpClient().newCall(Request.Builder().url("http://127.0.0.1:${server.boundPort}/desk/conversations/$conversationNo/messages").post(body).build())
            .execute().close()
    }
}
