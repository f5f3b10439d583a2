package app.model3

/**
 * Every field defaults to null, so a missing price stays null.
 */
data class AnthologyPriceBean(
    val allMediaPrice: Double? = null,
    val chapterName: String? = null,
    val curChapterPrice: Double? = null
)
