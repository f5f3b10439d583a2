package com.fenlator.mvc.discover.ranking.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model2.Playlist
import com.fenlator.mvc.discover.DiscoverApi
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * The rankings page: the server's rankings grouped by their tag, each group under a title row. Rankings
 * with a title are full-width rows that show their first three songs; the others are grid cells.
 */
class RankingViewModel : ViewModel() {

    /** The rows: [RankingTitleItem]s and [Playlist]s. */
    val rankingList = MutableLiveData<List<Any>>()

    @JvmField
    val items: LiveData<List<Any>> = rankingList

    /** A group's title row. */
    data class RankingTitleItem(val title: String)

    /** Loads the rankings and the first songs of the full-width ones; a failed load keeps the rows shown. */
    suspend fun loadData(): Any? {
        val playlists = runCatching { DiscoverApi.service.getTopList().playlists }.getOrElse { return null }
        coroutineScope {
            playlists.filter { it.title.isNotEmpty() }.map { playlist ->
                async {
                    runCatching { DiscoverApi.service.getTrackAll(playlist.id, 3, null, null) }.getOrNull()
                        ?.takeIf { it.code == 200 }?.let { playlist.songs = it.songs }
                }
            }.awaitAll()
        }
        rankingList.value = playlists.groupBy { it.tag }.flatMap { (tag, group) ->
            if (tag.isEmpty()) group else listOf(RankingTitleItem(tag)) + group
        }
        return null
    }
}
