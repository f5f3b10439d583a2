package app.converter

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import java.text.SimpleDateFormat

/**
 * The list settings shared by every page: the pull-to-refresh spinner's look and the date format
 * that refresh times are written in.
 */
object LoadMoreView {

    private var dateFormatSupplier: (() -> SimpleDateFormat)? = null

    /** Gives a list page's pull-to-refresh spinner the app's main colour. */
    @JvmStatic
    fun setupRefreshLayout(layout: SwipeRefreshLayout) = util.setupRefreshLayout(layout)

    /** Sets the format refresh times are written in; a new format is made for each use. */
    @JvmStatic
    fun setDateFormatSupplier(supplier: () -> SimpleDateFormat) {
        dateFormatSupplier = supplier
    }
}
