/*
 * Maps each task to its businessId, without any check on its sign.
 */
package com.fenlator.mvc.mine.local

import app.offline.OfflineTaskEntity

object TaskTitleSelector : (OfflineTaskEntity) -> Long {
    override fun invoke(task: OfflineTaskEntity): Long = task.businessId
}
