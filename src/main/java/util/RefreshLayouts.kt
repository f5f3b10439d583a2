package util

import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fenlator.R

/** Gives a page's pull-to-refresh spinner the app's main colour. */
fun setupRefreshLayout(layout: SwipeRefreshLayout) {
    layout.setColorSchemeColors(ContextCompat.getColor(layout.context, R.color.color_blue_main))
}
