package model

/** One hot search word, with how often it was searched and its place in the list. */
data class KeywordList(
    val keyword: String? = null,
    val searchNum: Int = 0,
    val rank: Int = 0,
)
