package com.fenlator.customer.service.v3

import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import com.fenlator.AppStart
import com.fenlator.AppStart.idleUntil
import com.fenlator.R
import com.fenlator.Taps
import com.fenlator.Taps.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** The customer-service chat with a member signed in (a class of its own: the sign-in stays in the app's objects for the tests after it). */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CustomerServiceFeedbackTest {
    /**
     * From the launcher: an AI answer's helpful button, in its own row (a member's message has none), records
     * the member's feedback; the status row's "New conversation", on the screen, starts another conversation.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun anAnswerIsMarkedHelpfulAndANewConversationStarts() = AppStart.withServer { server ->
        val (chat, viewModel) = openChatFromLauncher(server, "13800005555")
        tap(chat.findViewById(R.id.first_button_0622))
        idleUntil(clock = true) { viewModel.state.value.messages.any { it.senderType == "AI" } }
        val list = chat.findViewById<RecyclerView>(R.id.message_list)
        fun helpful() = Taps.views(list).filter { it.id == R.id.id_7f0a04f1 && it.isShown }
        idleUntil(clock = true) { helpful().isNotEmpty() }
        assertEquals(viewModel.state.value.messages.count { it.senderType == "AI" }, helpful().size)
        tap(helpful().single())
        idleUntil(clock = true) { viewModel.state.value.messages.single { it.senderType == "AI" }.aiFeedback?.feedbackType == "HELPFUL" }
        assertEquals("HELPFUL", viewModel.state.value.messages.single { it.senderType == "AI" }.aiFeedback?.feedbackType)

        val first = viewModel.state.value.conversation!!.conversationNo
        val newConversation = chat.findViewById<TextView>(R.id.name_text_0332)
        assertEquals(chat.getString(R.string.customer_service_new_conversation), newConversation.text.toString())
        tap(newConversation)
        idleUntil(clock = true) { viewModel.state.value.conversation?.conversationNo.let { it != null && it != first } }
        assertNotEquals(first, viewModel.state.value.conversation!!.conversationNo)
    }
}
