package app.ui.listener

import com.fenlator.main.MainActivity

/**
 * Back to the first bottom tab (find, the home page), the way SwitchToTabAction goes to tab 1:
 * the bottom bar first, then the page. Called by MultiClickListener kind 8.
 */
internal fun MainActivity.backToHome() {
    binding.tabGroup?.setCurPosition(0)
    selectTab(0)
}
