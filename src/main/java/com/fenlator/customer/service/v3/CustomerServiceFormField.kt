/*
 * One form input: key, label, type defaulting to TEXT, required flag, optional length limit and
 * choices.
 */
package com.fenlator.customer.service.v3

data class CustomerServiceFormField(
    val key: String = "",
    val label: String = "",
    val type: String = "TEXT",
    val required: Boolean = false,
    val maxLength: Int? = null,
    val options: List<String> = emptyList()
)
