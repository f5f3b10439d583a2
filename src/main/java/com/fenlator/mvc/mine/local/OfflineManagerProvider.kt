package com.fenlator.mvc.mine.local

import com.fenlator.offline.OfflineCacheRepository

/**
 * Each call builds a separate OfflineCacheRepository.
 */
object OfflineManagerProvider : () -> OfflineCacheRepository {
    override fun invoke(): OfflineCacheRepository = OfflineCacheRepository()
}
