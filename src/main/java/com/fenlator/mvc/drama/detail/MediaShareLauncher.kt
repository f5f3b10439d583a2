/*
 * Wraps the share action as a no-argument function that launches shareMedia in the fragment's view
 * lifecycle scope.
 */
package com.fenlator.mvc.drama.detail

import androidx.lifecycle.lifecycleScope
import app.model2.MediaBean
import kotlinx.coroutines.launch

internal class MediaShareLauncher(
    private val fragment: DramaDetailFragment,
    private val mediaInfo: MediaBean,
) : () -> Unit {
    override fun invoke() {
        fragment.viewLifecycleOwner.lifecycleScope.launch { fragment.shareMedia(mediaInfo) }
    }
}
