/*
 * Describes one versioned customer service form, with its ordered field list and optional publish
 * time.
 */
package com.fenlator.customer.service.v3

/**
 * Every property has a default, so an empty instance has no fields and language "zh-CN".
 */
data class CustomerServiceFormDefinition(
    val formCode: String = "",
    val formVersion: Int = 1,
    val formName: String = "",
    val description: String? = null,
    val categoryCode: String = "",
    val language: String = "zh-CN",
    val fields: List<CustomerServiceFormField> = emptyList(),
    val publishedAt: Long? = null,
)
