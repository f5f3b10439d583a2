/*
 * Reloads the fragment's task list with the loading indicator shown.
 */
package com.fenlator.offline

fun OfflineCacheFragment.autoResume() {
    loadTasks(showLoading = true)
}
