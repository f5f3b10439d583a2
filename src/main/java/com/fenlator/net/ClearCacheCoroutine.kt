/*
 * Deletes every file that CacheFileFilter accepts in the store manager's directory, on the IO
 * dispatcher, and keeps the manager's count, size and usage map in step. It returns false if any
 * delete fails.
 */
package com.fenlator.net

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.CacheFileFilter

suspend fun NetCache.clear(): Boolean = withContext(Dispatchers.IO) {
    var result = true
    cache.getManager()?.let {
        val files = it.cacheDir.listFiles(CacheFileFilter())
        when {
            files != null && files.size > 0 -> {
                result = true
                val cached = it.cacheCount
                val size = it.cacheSize
                val timeMap = it.lastUsageDates
                files.forEach { file ->
                    val length = file.length()
                    if (!file.delete()) {
                        result = false
                        // This only skips to the next file, so the loop goes on and the failed
                        // file's bookkeeping is left as it was.
                        return@forEach
                    }
                    size.addAndGet(-length)
                    cached.addAndGet(-1)
                    timeMap.remove(file)
                }
                // Counters are zeroed only when every delete succeeded. With no manager or no
                // matching files, the result stays true.
                if (result) {
                    timeMap.clear()
                    size.set(0L)
                    cached.set(0)
                }
            }
        }
    }
    result
}
