/*
 * Persists a batch of asset records in one database.insertAssetRecords call.
 */
package com.fenlator.offline

import com.fenlator.offline.OfflineCacheRepository

import app.offline.OfflineAssetEntity

/**
 * 保存资产列表。
 */
internal suspend fun OfflineCacheRepository.saveAssets(assets: List<OfflineAssetEntity>) {
    database.insertAssetRecords(assets)
}
