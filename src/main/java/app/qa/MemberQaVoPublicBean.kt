/*
 * Reduced question-and-answer record with only text, id and class.
 */
package app.qa

/**
 * problemClass is an Int here, unlike the Long in MemberQaBean, so matching the two needs a
 * conversion.
 */
data class MemberQaVoPublicBean(
    val answering: String? = null,
    val id: Long? = null,
    val problemClass: Int? = null,
    val question: String? = null,
)
