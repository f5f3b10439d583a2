/*
 * A preset question with its category, title and prompt; the category defaults to ACCOUNT_LOGIN.
 */
package com.fenlator.customer.service.v3

data class CustomerServiceQuickQuestion(
    val categoryCode: String = "ACCOUNT_LOGIN",
    val title: String = "",
    val prompt: String = "",
)
