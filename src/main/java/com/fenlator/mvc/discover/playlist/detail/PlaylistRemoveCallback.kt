package com.fenlator.mvc.discover.playlist.detail

import app.model2.Episode

/** After a song is removed from the playlist on the server, drops it from the page's list. */
class PlaylistRemoveCallback(private val fragment: PlaylistDetailFragment) : (Episode) -> Unit {
    override fun invoke(song: Episode) {
        val songs = fragment.playlistViewModel.songs
        songs.value = songs.value.filter { it.id != song.id }
    }
}
