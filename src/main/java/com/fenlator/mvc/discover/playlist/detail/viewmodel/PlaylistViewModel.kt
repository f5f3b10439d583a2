package com.fenlator.mvc.discover.playlist.detail.viewmodel

import androidx.lifecycle.ViewModel
import app.model2.Episode
import app.model2.Playlist
import com.fenlator.mvc.discover.DiscoverApi
import com.fenlator.mvc.discover.PlaylistSongListFetcher
import com.fenlator.service.likesong.LikeSongProcessor
import common.result.CommonResult
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The playlist page's state: the playlist shown in the header and its songs, loaded by
 * [playlistId]. A failed load keeps what is shown.
 */
class PlaylistViewModel : ViewModel() {
    var playlistId = 0L
    @JvmField var likeSongService: LikeSongProcessor? = null
    val playlist = MutableStateFlow<Playlist?>(null)
    val songs = MutableStateFlow<List<Episode>>(emptyList())

    /** Loads the playlist and its songs; a failure carries its message. */
    suspend fun loadDetail(): CommonResult<Playlist> {
        return try {
            val detail = DiscoverApi.getService().getDramaDetail(playlistId)
            val songList = PlaylistSongListFetcher(playlistId, null).fetch()
            playlist.value = detail.playlist
            songs.value = songList.songs
            CommonResult.success(detail.playlist)
        } catch (e: Exception) {
            CommonResult.fail(msg = e.message)
        }
    }

    /** Loads the playlist and its songs again (the title bar's reload). */
    suspend fun fetchPlaylist(): CommonResult<Playlist> = loadDetail()
}
