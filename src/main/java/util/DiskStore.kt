package util

import java.io.File
import java.io.FileFilter
import java.util.Collections
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

/**
 * The disk cache of one directory that NetCache writes into (its "cdu_" files, one per key, as
 * utilcode's CacheDiskUtils names them): reads a string entry back and keeps the directory's entry
 * count, total size and last-usage times, which the writers trim to the limits.
 */
class DiskStore(private val dir: File, val key: String) {

    class Manager(val cacheDir: File, val sizeLimit: Long, val countLimit: Int) {
        val cacheSize = AtomicLong()
        val cacheCount = AtomicInteger()
        val lastUsageDates: MutableMap<File, Long> = Collections.synchronizedMap(HashMap())

        /** Counts the files already in the directory; writers join it before adjusting the totals. */
        val initThread = Thread {
            cacheDir.listFiles(CacheFileFilter())?.forEach {
                cacheSize.addAndGet(it.length())
                cacheCount.addAndGet(1)
                lastUsageDates[it] = it.lastModified()
            }
        }.apply { start() }
    }

    private var manager: Manager? = null

    /** The directory's manager, created with the directory; null when the directory can't be made. */
    @Synchronized
    fun getManager(): Manager? {
        if (manager == null && (dir.isDirectory || dir.mkdirs())) {
            manager = Manager(dir, Long.MAX_VALUE, Int.MAX_VALUE)
        }
        return manager
    }

    /** The string stored under key ("st_" entries), or "" when there is none. */
    fun getString(key: String): String {
        val manager = getManager() ?: return ""
        val file = File(manager.cacheDir, "cdu_st_" + key.hashCode())
        if (!file.isFile) return ""
        val now = System.currentTimeMillis()
        file.setLastModified(now)
        manager.lastUsageDates[file] = now
        return runCatching { file.readText(Charsets.UTF_8) }.getOrDefault("")
    }

    companion object {
        /** One store per directory and limits. */
        @JvmField
        val CACHE_MAP: MutableMap<String, DiskStore> = HashMap()
    }
}

/** The cache's own entry files. */
class CacheFileFilter : FileFilter {
    override fun accept(file: File): Boolean = file.name.startsWith("cdu_")
}
