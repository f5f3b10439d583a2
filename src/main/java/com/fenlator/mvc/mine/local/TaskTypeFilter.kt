/*
 * Matches only tasks whose businessType equals 2, the type whose progress comes from the
 * novel_read_progress preference.
 */
package com.fenlator.mvc.mine.local

import app.offline.OfflineTaskEntity

internal object TaskTypeFilter : (OfflineTaskEntity) -> Boolean {
    override fun invoke(task: OfflineTaskEntity): Boolean = task.businessType == 2
}
