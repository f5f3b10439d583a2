package com.fenlator.mvc.discover.playlist.square.viewmodel

import androidx.lifecycle.ViewModel
import com.fenlator.mvc.discover.DiscoverApi

/** The playlist square's calls. */
class PlaylistSquareViewModel : ViewModel() {
    /** The square's tags (playlist/hot), one tab each. */
    suspend fun loadTagList(): List<String> = DiscoverApi.getService().getHotPlaylists().tags.map { it.name }
}
