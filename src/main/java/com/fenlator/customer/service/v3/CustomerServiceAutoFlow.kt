package com.fenlator.customer.service.v3

/** An automatic flow that the bootstrap offers for a quick question's category ([flowCode], one of [CustomerServiceAutoFlowCodes]). */
data class CustomerServiceAutoFlow(
    val flowCode: String = "",
    val title: String = "",
)

/** The flows that the chat's quick questions and its recovery entry start. */
object CustomerServiceAutoFlowCodes {
    const val FIND_ACCOUNT = "FIND_ACCOUNT"
    const val PAYMENT_PHONE_CHANGE = "PAYMENT_PHONE_CHANGE"
    const val ACCOUNT_VERIFY = "ACCOUNT_VERIFY"
}
