/*
 * Pairs a task with the asset key that the fragment derives from it. The mapper returns null, and
 * so drops the task, when no key can be derived.
 */
package com.fenlator.offline

import app.offline.OfflineTaskEntity

class TaskToKeyPairMapper : (OfflineTaskEntity) -> Pair<OfflineTaskEntity, OfflineAssetKey>? {

    private val owner: OfflineCacheFragment

    constructor(owner: OfflineCacheFragment) {
        this.owner = owner
    }

    override fun invoke(task: OfflineTaskEntity): Pair<OfflineTaskEntity, OfflineAssetKey>? {
        val assetKey = with(owner) { task.toTaskInfo() } ?: return null
        return task to assetKey
    }
}
