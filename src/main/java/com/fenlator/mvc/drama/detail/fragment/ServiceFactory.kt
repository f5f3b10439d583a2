/*
 * Stateless factory object usable wherever a () -> OfflineCacheRepository producer is expected.
 */
package com.fenlator.mvc.drama.detail.fragment

import com.fenlator.offline.OfflineCacheRepository

/**
 * 返回新的 OfflineCacheRepository 实例。
 */
object ServiceFactory : () -> OfflineCacheRepository {
    override fun invoke(): OfflineCacheRepository = OfflineCacheRepository()
}
