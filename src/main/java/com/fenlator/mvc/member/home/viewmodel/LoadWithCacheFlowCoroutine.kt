/*
 * Shows cached hot keywords first, then overwrites the flow and the cache with a successful
 * network result.
 */
package com.fenlator.mvc.member.home.viewmodel

import com.fenlator.mvc.search.SearchApi
import com.fenlator.net.NetCache
import model.KeywordList
import kotlinx.coroutines.flow.MutableStateFlow

/** 先用缓存填充，再请求网络；请求成功则刷新并写回缓存，失败时保留缓存内容 */
internal suspend fun loadWithCacheFlow(
    target: NetCache,
    key: String,
    flow: MutableStateFlow<List<KeywordList>>
) {
    val cached = target.getJsonArray(key, KeywordList::class.java)
    if (cached != null) flow.value = cached
    runCatching { SearchApi.getApi().hotWords().list }
        .onSuccess { list ->
            flow.value = list
            // Written only after the flow is updated, and under the same key that was read above.
            target.putJson(key, list)
        }
}
