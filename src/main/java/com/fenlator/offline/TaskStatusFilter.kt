/*
 * Predicate that passes only task headers whose businessType equals 2.
 */
package com.fenlator.offline

import app.offline.OfflineTaskEntity

/** 只保留 businessType 为 2 的任务。 */
private object TaskStatusFilter : (OfflineTaskEntity) -> Boolean {
    override fun invoke(it: OfflineTaskEntity): Boolean {
        return it.businessType == 2
    }
}
