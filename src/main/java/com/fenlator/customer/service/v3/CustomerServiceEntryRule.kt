/*
 * Holds one immutable rule for showing a customer service entry. Every property has a default, so
 * a rule can be built from only the values that are supplied.
 */
package com.fenlator.customer.service.v3

/**
 * The startAt and endAt bounds default to null, while the numeric limits default to zero and
 * grayPercent to 100.
 */
data class CustomerServiceEntryRule(
    val ruleCode: String = "",
    val ruleVersion: Int = 1,
    val platform: String = "ANDROID",
    val siteId: Long = 0L,
    val sceneCode: String = "*",
    val routeMatchers: List<String> = emptyList(),
    val entryType: String = "FLOATING",
    val triggerType: String = "PAGE_ENTER",
    val triggerValue: Int = 0,
    val loginRequirement: String = "ANY",
    val targetMode: String = "AUTO",
    val cooldownSeconds: Int = 0,
    val dailyLimit: Int = 0,
    val grayPercent: Int = 100,
    val startAt: Long? = null,
    val endAt: Long? = null,
    val display: CustomerServiceEntryDisplay = CustomerServiceEntryDisplay(),
)
