package com.fenlator.customer.service.v3

import app.prefs.AppSettings
import com.fenlator.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import com.fenlator.AppStart.idleUntil
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication

/** Job 62: the chat's first question opens a conversation, later ones are replies in it, and the server's answers show. */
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
}
