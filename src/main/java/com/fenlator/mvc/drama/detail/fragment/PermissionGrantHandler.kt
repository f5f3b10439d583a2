/*
 * Handles a permission result. On grant it calls refreshUser on the fragment's user service and
 * launches RefreshUnlockedEpisodesContinuation in the fragment's lifecycle scope. A denial does
 * nothing.
 */
package com.fenlator.mvc.drama.detail.fragment

import androidx.appcompat.app.AppCompatActivity
import app.common.CommonUtils
import kotlinx.coroutines.launch

internal class PermissionGrantHandler(
    private val fragment: DramaEpisodeListFragment,
    private val activity: AppCompatActivity
) : (Boolean) -> Unit {

    override fun invoke(granted: Boolean) {
        if (!granted) {
            return
        }
        fragment.userService.refreshUser(activity)
        CommonUtils.getLifecycleScope(fragment).launch {
            RefreshUnlockedEpisodesContinuation(fragment).invoke()
        }
    }
}
