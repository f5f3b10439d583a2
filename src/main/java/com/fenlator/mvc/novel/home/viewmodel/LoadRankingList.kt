/*
 * Fetches the top-list playlists, keeps the first five and fills each with up to three songs,
 * fetching the details in parallel on the given scope. Only after every detail request has
 * finished is the list published to the view model's rankingList and written to the shared network
 * cache. If the top-list request throws, the method returns and neither the view model nor the
 * cache is touched.
 */
package com.fenlator.mvc.novel.home.viewmodel

import com.fenlator.mvc.discover.DiscoverApi
import com.fenlator.net.NetCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class LoadRankingList(private val viewModel: NovelViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val response = try {
            Result.success(DiscoverApi.Holder.service.getTopList())
        } catch (e: Throwable) {
            Result.failure(e)
        }.getOrNull() ?: return
        // take(5) returns fewer items when the response holds fewer than five playlists.
        val rankingPlaylists = response.playlists.take(5)
        rankingPlaylists.map { playlist ->
            scope.async {
                val detailResponse = try {
                    Result.success(
                        DiscoverApi.Holder.service.getTrackAll(
                            playlist.id,
                            3,
                            null,
                            null
                        )
                    )
                } catch (e: Throwable) {
                    Result.failure(e)
                }.getOrNull()

                // If a detail call fails or returns a code other than 200, that playlist keeps its
                // old songs and the other playlists still finish.
                if (detailResponse != null && detailResponse.code == 200) {
                    playlist.songs = detailResponse.songs
                }
            }
        }.forEach { deferred ->
            deferred.await()
        }

        // Publishing waits until all deferreds are awaited, so observers never see a partly filled
        // list.
        viewModel.rankingList.value = rankingPlaylists

        NetCache.instance.putJson(
            "discover_ranking_list",
            rankingPlaylists
        )
    }
}
