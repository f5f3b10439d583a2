/*
 * Lets a plain no-argument callback start the refresh; each call launches a separate coroutine,
 * which is cancelled when the fragment's lifecycle scope ends.
 */
package com.fenlator.mvc.discover.playlist.detail

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Launches [InitTitleCoroutine] in the fragment's lifecycle scope.
 */
class InitTitleLauncher(
    private val fragment: PlaylistDetailFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.lifecycleScope.launch {
            InitTitleCoroutine(fragment = fragment)()
        }
    }
}
