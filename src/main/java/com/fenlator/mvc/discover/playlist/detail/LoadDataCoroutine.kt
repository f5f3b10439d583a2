/*
 * Shows loading, loads the playlist detail, then switches the fragment to content on success or to
 * an error with the result's message.
 */
package com.fenlator.mvc.discover.playlist.detail

class LoadDataCoroutine(
    private val fragment: PlaylistDetailFragment,
) {
    suspend operator fun invoke() {
        fragment.showLoading()

        val result = fragment.playlistViewModel.loadDetail()

        if (result.isSuccess()) {
            fragment.showContent()
        } else {
            fragment.showError(result.msg)
        }
    }
}
