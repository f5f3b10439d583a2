/*
 * Holds the ids that the add-to-playlist sheet sets, and makes its two network calls with them.
 */
package com.fenlator.mvc.mine.collect.song

import androidx.lifecycle.ViewModel
import app.model2.Playlist
import com.fenlator.mvc.account.service.UserService
import com.fenlator.mvc.discover.DiscoverApi
import com.fenlator.mvc.mine.MineApi
import top.wangchenyan.common.net.ApiResult

/** The add-to-playlist sheet's calls: the member's playlists, and adding song [songId] to one. */
class CollectSongViewModel : ViewModel() {
    var songId = 0L
    var userId = 0L
    @JvmField var userService: UserService? = null

    suspend fun getMyPlayList(): List<Playlist> = MineApi.get().fetchPlaylists(userId).playlists

    /**
     * Sends the "add" operation with songId as a string; songId stays 0 until the sheet sets it.
     */
    suspend fun collectSong(playlistId: Long): ApiResult<Any?> =
        DiscoverApi.getService().updatePlaylistTracks("add", playlistId, songId.toString())
}
