/*
 * Calls the fragment's login-expired handler on every login info emission; the emitted value
 * itself is ignored.
 */
package com.fenlator.mvc.discover.playlist.detail

import kotlinx.coroutines.flow.collectLatest

class InitTitleCollector(
    private val fragment: PlaylistDetailFragment,
) {
    suspend operator fun invoke() {
        fragment.loginViewModel.loginInfoFlow().collectLatest {
            fragment.handleLoginExpired()
        }
    }
}
