/*
 * Holds optional texts, string resource ids and a flag code defaulting to -10001.
 */
package app.api

data class RequestParams(
    val tipsText: String? = null,
    val leftText: String? = null,
    val rightText: String? = null,
    val flagCode: Int = -10001,
    val leftTextResId: Int = 0,
    val rightTextResId: Int = 0
)
