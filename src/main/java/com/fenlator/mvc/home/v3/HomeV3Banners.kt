package com.fenlator.mvc.home.v3

/** The home page's banner column: found on the page, built from its banners, put in front. */
object HomeV3Banners {
    // True when the column is a banner carousel with at least one banner that has a cover image.
    @JvmStatic
    fun isBannerCarouselEmpty(column: HomeV3Column): Boolean {
        return column.sourceType == "banner_carousel" && column.bannerData.any { !it.coverImage.isBlank() }
    }

    @JvmStatic
    fun buildBannerColumn(page: HomeV3PageData): HomeV3Column? {
        val originalBannerColumn = page.displayItems.firstOrNull()
        // A leading carousel with a usable banner is reused as it is, and no new column is
        // built.
        if (originalBannerColumn != null && isBannerCarouselEmpty(originalBannerColumn)) {
            return originalBannerColumn
        }

        // Blank covers are dropped. If none remain, the result is null.
        val validBanners = page.banners.filter { !it.coverImage.isBlank() }
        if (validBanners.isEmpty()) return null
        return HomeV3Column(
            columnId = -2_030_000_000_000_200_000L,
            title = "",
            subTitle = "banner_carousel",
            sourceType = "banner_carousel",
            bannerData = validBanners,
        )
    }

    /** The page's items with [column] in front of them. */
    @JvmStatic
    fun prependColumn(items: List<HomeV3Column>, column: HomeV3Column): List<HomeV3Column> = listOf(column) + items

    // Puts the banner column first, replacing an existing banner carousel that has no usable banners.
    @JvmStatic
    fun prependBannerColumn(columns: List<HomeV3Column>, bannerColumn: HomeV3Column): List<HomeV3Column> {
        val firstColumn = columns.firstOrNull()
        // A first column that is already a usable carousel is kept, and bannerColumn is
        // discarded.
        if (firstColumn != null && isBannerCarouselEmpty(firstColumn)) {
            return columns
        }
        // A leading carousel without usable banners is replaced, so the size stays the same.
        // Otherwise the list grows by one, and an empty list becomes just bannerColumn.
        return if (firstColumn != null && firstColumn.sourceType == "banner_carousel") {
            listOf(bannerColumn) + columns.drop(1)
        } else {
            listOf(bannerColumn) + columns
        }
    }
}
