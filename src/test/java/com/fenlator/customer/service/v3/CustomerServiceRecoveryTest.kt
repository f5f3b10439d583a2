package com.fenlator.customer.service.v3

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class CustomerServiceRecoveryTest {
    private val capability = CustomerServiceRecoveryCapability(
        enabled = true, accountKnown = true, accountType = "PHONE", accountMasked = "138****00",
        loginMethods = listOf("SMS", "WECHAT", "PASSWORD", "SMS"),
    )
    private val conversation = CustomerServiceConversation(conversationNo = "C1", categoryCode = "ACCOUNT_RECOVERY", status = "AI_SERVING")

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
