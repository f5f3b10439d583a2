package com.fenlator.offline

/** Tap on a cached title's row in the offline cache list. */
fun interface OfflineTaskClickListener {
    fun onTaskClick(group: OfflineCacheGroup)
}
