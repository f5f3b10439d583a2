/*
 * Function object mapping a task header to its businessId.
 */
package com.fenlator.offline

import app.offline.OfflineTaskEntity

/** 取任务的 businessId。 */
private object TaskFieldSelector : (OfflineTaskEntity) -> Long {
    override fun invoke(it: OfflineTaskEntity): Long = it.businessId
}
