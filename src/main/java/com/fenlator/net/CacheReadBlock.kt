package com.fenlator.net

import kotlinx.coroutines.CoroutineScope

/** Reads the object that [cache] holds under [key] as [clazz], null when there is none (a block for withContext). */
class CacheReadBlock<T>(
    private val cache: NetCache,
    private val key: String,
    private val clazz: Class<T>,
    continuation: Any?,
) : suspend (CoroutineScope) -> T? {
    override suspend fun invoke(scope: CoroutineScope): T? = cache.read(key, clazz)
}
