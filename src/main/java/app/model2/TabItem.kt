package app.model2

import androidx.fragment.app.Fragment

/**
 * One page of the main screen's pager: a channel page from the server (isSpecial, shown under the
 * top channel tabs) or a fixed bottom tab (feed, category, history, mine).
 */
class TabItem(
    val id: String,
    val title: String,
    val fragment: Fragment,
    val isSpecial: Boolean,
) {
    /** Channel pages are the ones created as defaults, one per server channel. */
    val isDefault: Boolean get() = isSpecial

    fun createFragment(): Fragment = fragment
}
