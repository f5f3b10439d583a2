package com.fenlator.mvc.mine.local

import com.fenlator.offline.OfflineCacheRepository as OfflineRepository

/**
 * Each call builds a separate OfflineRepository.
 */
object OfflineManagerProvider : () -> OfflineRepository {
    override fun invoke(): OfflineRepository = OfflineRepository()
}
