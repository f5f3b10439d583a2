/*
 * Keeps the song adapter in step with the view model's song flow, handing it each emitted list.
 */
package com.fenlator.mvc.discover.playlist.detail

import kotlinx.coroutines.flow.collectLatest

class InitSongListCollector(
    private val fragment: PlaylistDetailFragment,
) {
    suspend operator fun invoke() {
        fragment.playlistViewModel.songs.collectLatest { songs ->
            fragment.songAdapter.setData(songs)
        }
    }
}
