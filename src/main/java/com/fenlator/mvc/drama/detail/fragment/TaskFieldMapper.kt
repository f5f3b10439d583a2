/*
 * Maps an offline task to its chapter id as a string, using one shared stateless instance.
 */
package com.fenlator.mvc.drama.detail.fragment

import app.offline.OfflineTaskEntity

internal class TaskFieldMapper : (OfflineTaskEntity) -> String {
    override fun invoke(task: OfflineTaskEntity): String = task.chapterId.toString()

    companion object {
        val TASK_FIELD_MAPPER = TaskFieldMapper()
    }
}
