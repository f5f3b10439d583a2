package app.converter

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import java.text.DateFormat

/**
 * Shared settings of the app's lists: the pull-to-refresh look and the date format that list rows
 * write their times in (each thread gets its own instance from the supplier).
 */
object LoadMoreView {
    private var dateFormatSupplier: (() -> DateFormat)? = null
    private val dateFormats = ThreadLocal<DateFormat>()

    fun setupRefreshLayout(layout: SwipeRefreshLayout) = util.setupRefreshLayout(layout)

    fun setDateFormatSupplier(supplier: () -> DateFormat) {
        dateFormatSupplier = supplier
        dateFormats.remove()
    }

    /** This thread's date format, or null until a supplier is set. */
    fun dateFormat(): DateFormat? = dateFormats.get() ?: dateFormatSupplier?.invoke()?.also { dateFormats.set(it) }
}
