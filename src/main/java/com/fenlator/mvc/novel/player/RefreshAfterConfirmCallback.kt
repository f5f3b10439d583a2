/*
 * Refreshes the fragment after a confirmed prompt, but only while the fragment is still added.
 */
package com.fenlator.mvc.novel.player

internal class RefreshAfterConfirmCallback(
    private val fragment: NovelPlayerFragment
) {
    operator fun invoke(confirmed: Boolean) {
        if (confirmed && fragment.isAdded) {
            fragment.refresh()
        }
    }
}
