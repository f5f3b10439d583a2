/*
 * Deletes every typed cache entry for a key with one DiskCacheState.remove call per prefix, from
 * "by_" through "se_".
 */
package com.fenlator.net

import cache.DiskCache.DiskCacheState

/**
 * 删除key对应的各类型缓存
 * @receiver NetCache
 * @param key String 不要带标识
 * @return Boolean 全部删除成功返回true
 */
suspend fun NetCache.cacheRemoveCoroutine(key: String): Boolean {
    val cache = this.cache.value
    cache.state?.run {
        // The && chain stops at the first failed removal and leaves the later prefixes in place.
        // With no cache state nothing is removed and true is returned.
        return DiskCacheState.remove(this, "by_$key")
                && DiskCacheState.remove(this, "st_$key")
                && DiskCacheState.remove(this, "jo_$key")
                && DiskCacheState.remove(this, "ja_$key")
                && DiskCacheState.remove(this, "bi_$key")
                && DiskCacheState.remove(this, "dr_$key")
                && DiskCacheState.remove(this, "pa_$key")
                && DiskCacheState.remove(this, "se_$key")
    }
    return true
}
