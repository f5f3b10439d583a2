package app.model.feed

import com.fenlator.mvp.viewbinder.find.ArticleBinder

/**
 * The find page's ranking column: one tab per rank list, shown the way [layoutMode] says; the tab
 * at [currentIndex] is the one showing.
 */
class MediaItem(val layoutMode: LayoutMode) {
    var rankTabs: List<RankTab> = emptyList()
    var currentIndex = 0

    enum class LayoutMode { AUTO }

    /** One rank list: its column id, its title and its titles as an article list. */
    data class RankTab(val columnId: Int, val title: String, val item: ArticleBinder.RecommendItem)
}
