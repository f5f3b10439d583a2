package app.format

import android.content.Context

/** The price line of a title row on the home page. */
object PriceFormatter {
    /**
     * The price text of title [businessId] of [businessType], or null when there is none to show.
     * The home lists carry no price for a title, so there is none, and a row falls back to its
     * chapter count or status line.
     */
    fun format(context: Context, businessType: Int, businessId: Long): String? = null
}
