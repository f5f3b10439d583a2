/*
 * Recomputes bottom margins for a comic player fragment's bottom bar and the two views stacked
 * above it. Run checks that the fragment is still added and owns the captured root view, takes a
 * base margin from the navigation bar height, then stacks each layer on the one below: bar, panel
 * 64 dp higher, controls card another 40 dp higher.
 */
package app.dispatch5

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.fenlator.mvc.comic.player.ComicPlayerFragment

/** Runs one of several deferred tasks, selected by [kind]. */
class TaskRunnable2(val target: Any?, val arg: Any?, val extra: Any?, val kind: Int) : Runnable {

    /**
     * The kind decides how target, arg and extra are cast; the callers post kind 3 alone.
     */
    override fun run() {
        when (kind) {
            3 -> {
                val fragment = target as ComicPlayerFragment
                val rootView = arg as View
                val bottomBar = extra as LinearLayout
                // A stale post from a detached fragment or a recreated view exits here, so the
                // binding is read only for the current root view.
                if (!fragment.isAdded || fragment.view != rootView) return
                val selectionPanel = fragment.binding.o
                val controlsCard = fragment.binding.q

                // getIdentifier returns 0 when the dimen is missing, and the margin then falls
                // back to 0, as it does while the navigation bar is hidden (the reader hides it).
                val resourceRes = fragment.resources.getIdentifier("navigation_bar_height", "dimen", "android")
                // Null insets, as when the root view is not attached, count as a hidden navigation
                // bar.
                val navigationBarShown = ViewCompat.getRootWindowInsets(rootView)?.isVisible(WindowInsetsCompat.Type.navigationBars()) == true
                val jumpAndToolsMarginBottomPx = if (resourceRes > 0 && navigationBarShown) {
                    fragment.resources.getDimensionPixelSize(resourceRes)
                } else {
                    0
                }
                val bottomBarClearanceDp = fragment.dpToPx(64)

                val bottomBarLayoutParams = bottomBar.layoutParams as? FrameLayout.LayoutParams
                if (bottomBarLayoutParams != null) {
                    // Params are reassigned only when the margin differs, so repeated runs with
                    // unchanged insets cause no extra relayout; the 64 dp height is set only along
                    // with a margin change.
                    if (bottomBarLayoutParams.bottomMargin != jumpAndToolsMarginBottomPx) {
                        bottomBarLayoutParams.bottomMargin = jumpAndToolsMarginBottomPx
                        bottomBarLayoutParams.height = fragment.dpToPx(64)
                        bottomBar.layoutParams = bottomBarLayoutParams
                    }
                    val panelLayoutParams = selectionPanel.layoutParams as? FrameLayout.LayoutParams
                    if (panelLayoutParams != null) {
                        // With density 3 and a 126 px navigation bar, the bar margin is 126, the
                        // panel gets 126 + 192 = 318 and the card 318 + 120 = 438.
                        val panelBottomMarginPx = jumpAndToolsMarginBottomPx + bottomBarClearanceDp
                        if (panelLayoutParams.bottomMargin != panelBottomMarginPx) {
                            panelLayoutParams.bottomMargin = panelBottomMarginPx
                            selectionPanel.layoutParams = panelLayoutParams
                        }
                        val controlsCardLayoutParams = controlsCard.layoutParams as? FrameLayout.LayoutParams
                        // The card is adjusted only when the bar's and the panel's params are also
                        // FrameLayout.LayoutParams.
                        if (controlsCardLayoutParams != null) {
                            val controlsCardBottomMarginPx = panelBottomMarginPx + fragment.dpToPx(40)
                            if (controlsCardLayoutParams.bottomMargin != controlsCardBottomMarginPx) {
                                controlsCardLayoutParams.bottomMargin = controlsCardBottomMarginPx
                                controlsCard.layoutParams = controlsCardLayoutParams
                            }
                        }
                    }
                }
            }
        }
    }
}
