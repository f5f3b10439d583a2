package com.fenlator.customer.service.v3

import android.view.View
import com.fenlator.AppStart
import com.fenlator.AppStart.idleUntil
import com.fenlator.R
import com.fenlator.Taps.assertOnScreen
import com.fenlator.Taps.tap
import com.fenlator.Taps.tapText
import com.fenlator.databinding.BottomSheetCustomerServiceRecoveryV3Binding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class CustomerServiceRecoveryTest {
    private val capability = CustomerServiceRecoveryCapability(
        enabled = true, accountKnown = true, accountType = "PHONE", accountMasked = "138****00",
        loginMethods = listOf("SMS", "WECHAT", "PASSWORD", "SMS"),
    )
    private val conversation = CustomerServiceConversation(conversationNo = "C1", categoryCode = "ACCOUNT_RECOVERY", status = "AI_SERVING")

    /**
     * From the launcher: the Mine tab's customer service, the chat's account-recovery question opens a
     * recovery conversation, whose recovery entry opens the sheet with the member's masked account.
     */
    @Test
    fun theChatsRecoveryEntryOpensTheSheetForTheMembersAccount() = AppStart.withServer { server ->
        val (chat, viewModel) = openChatFromLauncher(server, "13800003333")
        val recoveryQuestion = chat.findViewById<View>(R.id.third_button_0624)
        tap(recoveryQuestion)
        idleUntil(clock = true) { viewModel.state.value.conversation != null }
        assertEquals("ACCOUNT_RECOVERY", viewModel.state.value.conversation!!.categoryCode)

        val entry = chat.findViewById<View>(R.id.warning_text_07e7)
        idleUntil(clock = true) { entry.isShown && entry.isEnabled }
        // the entry shows its word, with a size, on the screen
        tap(entry)
        fun sheet() = chat.supportFragmentManager.findFragmentByTag("CustomerServiceRecoveryBottomSheet") as CustomerServiceRecoveryBottomSheet?
        idleUntil(clock = true) { sheet()?.view != null && sheet()!!.dialog?.isShowing == true }
        val shown = BottomSheetCustomerServiceRecoveryV3Binding.bind(sheet()!!.requireView())
        idleUntil(clock = true) { shown.firstText.text.isNotEmpty() }
        assertEquals("138****33", shown.firstText.text.toString())
        // the words beside it say what the masked account is (here a phone), whichever method is chosen
        assertOnScreen(shown.secondText)
        assertEquals("The account's phone number", shown.secondText.text.toString())
        // A second tap opens no second sheet.
        entry.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(1, chat.supportFragmentManager.fragments.count { it is CustomerServiceRecoveryBottomSheet })

        // The member chooses a code by SMS, has it sent, types it and recovers the account.
        tapText(shown.root, chat.getString(R.string.customer_service_recovery_by_sms))
        idleUntil(clock = true) { viewModel.state.value.recovery.selectedMethod == RecoveryChannel.SMS && shown.firstLayout.isShown }
        // the line above the code field asks for no password
        assertEquals("Prove this account is yours", shown.fifthText.text.toString())
        tap(shown.firstButton)
        idleUntil(clock = true) { viewModel.state.value.recovery.let { !it.isSending && it.retryAtByMethod[RecoveryChannel.SMS] != null } }
        // the server's 60 s wait counts down on the send button, which waits it out
        idleUntil(clock = true) { shown.firstButton.text.startsWith("Resend in") }
        assertTrue(shown.firstButton.text.toString(), Regex("Resend in \\d+s").matches(shown.firstButton.text))
        assertFalse(shown.firstButton.isEnabled)
        assertOnScreen(shown.firstEditText)
        shown.firstEditText.setText(server.store.codes["13800003333"]!!.first)
        idleUntil(clock = true) { shown.secondButton.isEnabled }
        tap(shown.secondButton)
        idleUntil(clock = true) { shown.fifthLayout.isShown }
        assertEquals("138****33", shown.eighthText.text.toString())
    }

    @Test
    fun loginMethodsMapToChannelsInOrderWithoutUnknownsOrRepeats() {
        assertEquals(listOf(RecoveryChannel.SMS, RecoveryChannel.PASSWORD), CustomerServiceRecovery.findMatchingOptions(capability))
        assertEquals(emptyList<RecoveryChannel>(), CustomerServiceRecovery.findMatchingOptions(null))
    }

    @Test
    fun recoveryNeedsAMemberAnOpenRecoveryConversationAndAKnownAccount() {
        assertTrue(CustomerServiceRecovery.isRecoveryEligible("MEMBER", conversation, capability))
        assertFalse(CustomerServiceRecovery.isRecoveryEligible("VISITOR", conversation, capability))
        assertFalse(CustomerServiceRecovery.isRecoveryEligible("MEMBER", conversation.copy(status = "CLOSED"), capability))
        assertFalse(CustomerServiceRecovery.isRecoveryEligible("MEMBER", conversation, capability.copy(accountKnown = false)))
        assertFalse(CustomerServiceRecovery.isRecoveryEligible("MEMBER", conversation, capability.copy(loginMethods = listOf("WECHAT"))))
    }
}
