package com.fenlator.offline

class TaskToRecordMapper : (OfflineTaskEntity) -> Boolean {

    private val owner: OfflineCacheFragment

    constructor(owner: OfflineCacheFragment) {
        this.owner = owner
    }

    override fun invoke(task: OfflineTaskEntity): Boolean = this.owner.isActive(task)
}
