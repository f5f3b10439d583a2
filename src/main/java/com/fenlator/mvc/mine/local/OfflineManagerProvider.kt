package com.fenlator.mvc.mine.local

import com.fenlator.offline.OfflineRepository

/**
 * Each call builds a separate OfflineRepository with argument 0.
 */
object OfflineManagerProvider : () -> OfflineRepository {
    override fun invoke(): OfflineRepository = OfflineRepository(0)
}
