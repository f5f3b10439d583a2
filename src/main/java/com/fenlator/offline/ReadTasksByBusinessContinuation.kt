/*
 * Returns the stored task rows for one owner, business type and business ID, as the database query
 * gives them.
 */
package com.fenlator.offline

import app.offline.OfflineTaskEntity

suspend fun OfflineCacheRepository.readTasksByBusiness(
        ownerUserId: Long,
        businessType: Int,
        businessId: Long
    ): List<OfflineTaskEntity> {
        return database.getTasksByBusiness(ownerUserId, businessType, businessId)
    }
