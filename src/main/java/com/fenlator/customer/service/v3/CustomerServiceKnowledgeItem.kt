/*
 * Immutable knowledge record where every field has a default, so a bare instance has empty
 * strings, no keywords, language zh-CN and versionNo 1.
 */
package com.fenlator.customer.service.v3

data class CustomerServiceKnowledgeItem(
    val knowledgeNo: String = "",
    val categoryCode: String = "",
    val title: String = "",
    val summary: String = "",
    val contentText: String? = null,
    val keywords: List<String> = emptyList(),
    val language: String = "zh-CN",
    val versionNo: Int = 1,
    val publishedAt: String? = null,
)
