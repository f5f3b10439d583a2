/*
 * Loads the tracks of one drama playlist in a single request for up to 800 entries starting at
 * offset 0. A response with any code other than 200 raises an exception; otherwise the songs are
 * copied into a new list and returned under code 200.
 */
package com.fenlator.mvc.discover

import app.model2.Episode
import app.playlist.SongListData

class PlaylistSongListFetcher(
    private val id: Long,
    private val timestamp: Long?
) {
    suspend fun fetch(): SongListData {
        val baseList = mutableListOf<Episode>()
        val response = DiscoverApi.getService().getTrackAll(
            id,
            800,
            0,
            timestamp
        )
        response.toString()
        // Callers must catch this: a code of 404, for example, throws "code = 404" instead of
        // returning an empty list.
        if (response.code != 200) {
            throw Exception("code = ${response.code}")
        }
        if (response.songs.isNotEmpty()) {
            baseList.addAll(response.songs)
            baseList.size
        }
        return SongListData(200, baseList)
    }
}
