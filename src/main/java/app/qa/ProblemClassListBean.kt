/*
 * Pairs a problem class value with its display name.
 */
package app.qa

/**
 * problemClass is a Long, so it compares directly with MemberQaBean.problemClass.
 */
data class ProblemClassListBean(
    val problemClass: Long? = null,
    val problemClassName: String? = null
)
