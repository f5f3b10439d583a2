package app.model3

/**
 * Every field defaults to null, so a missing price stays null.
 */
data class AnthologyPriceBean(
    val allMediaPrice: Double? = null,
    val chapterName: String? = null,
    val curChapterPrice: Double? = null,
    /** 1 prices the current chapter, 0 the whole title. */
    val buyScope: Int = 1,
    val discountTier: Int = 0,
)
