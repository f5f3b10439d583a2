/*
 * Reports whether a task counts as active, using the owning fragment's own isActive check.
 */
package com.fenlator.offline

import app.offline.OfflineTaskEntity

class TaskToRecordMapper : (OfflineTaskEntity) -> Boolean {

    private val owner: OfflineCacheFragment

    constructor(owner: OfflineCacheFragment) {
        this.owner = owner
    }

    override fun invoke(task: OfflineTaskEntity): Boolean = with(owner) { task.isActive() }
}
