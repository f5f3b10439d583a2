/*
 * Read-only question-and-answer record with counters and a file reference.
 */
package app.qa

/**
 * Every property defaults to null, so any field may be left out. problemClass is a Long, the same
 * type as in ProblemClassListBean.
 */
data class MemberQaBean(
    val answering: String? = null,
    val dislikeNum: Long? = null,
    val fileUrl: String? = null,
    val id: Long? = null,
    val likeNum: Long? = null,
    val ossId: Long? = null,
    val problemClass: Long? = null,
    val question: String? = null,
    val sortNum: Long? = null
)
