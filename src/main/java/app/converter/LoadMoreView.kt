package app.converter

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import java.text.DateFormat

/**
 * Shared settings of the app's lists: the pull-to-refresh look and the date format that list rows
 * write their times in (each thread gets its own instance from the supplier).
 */
object LoadMoreView {
    @Volatile
    private var dateFormatSupplier: (() -> DateFormat)? = null
    @Volatile
    private var dateFormats = ThreadLocal<DateFormat>()

    fun setupRefreshLayout(layout: SwipeRefreshLayout) = util.setupRefreshLayout(layout)

    fun setDateFormatSupplier(supplier: () -> DateFormat) {
        dateFormatSupplier = supplier
        dateFormats.remove()
        dateFormats = ThreadLocal()
    }

    /** This thread's date format, or null until a supplier is set. */
    fun dateFormat(): DateFormat? {
        val formats = dateFormats
        return formats.get() ?: dateFormatSupplier?.invoke()?.also { formats.set(it) }
    }
}
