package sort

import app.offline.OfflineTaskEntity
import sorting.PrimaryComparator

/**
 * Orders offline tasks by one key: kind 2 by chapter id, so a title's chapters queue in order;
 * any other kind by when the task was created.
 */
class SortKeySelector(private val kind: Int) : PrimaryComparator {
    override fun compare(a: Any?, b: Any?): Int {
        val first = a as OfflineTaskEntity
        val second = b as OfflineTaskEntity
        return if (kind == 2) first.chapterId.compareTo(second.chapterId) else first.createdAt.compareTo(second.createdAt)
    }
}
