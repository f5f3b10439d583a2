/*
 * Runs loadTitle in the view lifecycle scope, so it is cancelled when the fragment's view is
 * destroyed.
 */
package com.fenlator.mvc.drama.detail

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal class TitleLoadLauncher(private val fragment: DramaDetailFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewLifecycleOwner.lifecycleScope.launch { fragment.loadTitle() }
    }
}
