/*
 * Wraps a named on-disk DiskStore with coroutine helpers that read and write JSON strings on the
 * IO dispatcher. There are two shared instances, a global one under net/global and a user one
 * under net/user, each created lazily through a small factory object. NamedCacheFactory reuses one
 * DiskStore per directory through DiskStore.CACHE_MAP. putJson writes the serialized bytes
 * straight into the store manager's directory and updates its count, size and usage dates. It then
 * evicts the least recently used files until the count and size are within the manager's limits.
 */
package com.fenlator.net

import android.util.Log
import json.GsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.DiskStore
import json.JsonSerializer
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.nio.ByteBuffer
import java.nio.channels.FileChannel
import java.nio.charset.Charset
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils

class NetCache(name: String) {
    object NetCacheProvider {
        /**
         * Both getters return the same lazily created instances as the companion's globalCache and
         * userCache.
         */
        fun getGlobal(): NetCache {
            return globalCache
        }
        fun getUser(): NetCache {
            return userCache
        }
    }

    /**
     * The store is opened on first use. A blank name falls back to cacheUtils under the app cache
     * dir.
     */
    val cache: DiskStore by lazy(NamedCacheFactory(name))

    companion object {
        // The lazy delegates are synchronized by default, so concurrent first calls still build
        // only one NetCache each.
        val userCache: NetCache by lazy(UserCacheFactory)
        val globalCache: NetCache by lazy(GlobalCacheFactory)

        /** The global cache, shared by every user. */
        val instance: NetCache get() = globalCache

        /** The global cache under the name the home pages use. */
        val appCache: NetCache get() = globalCache
    }

    /** The object stored under key, or null when there is none or it does not parse as clazz. */
    suspend fun <T> read(key: String, clazz: Class<T>): T? {
        val json = getString(key)
        // getString already switches to the IO dispatcher, so read needs no withContext of its
        // own.
        if (json.isBlank()) return null
        return runCatching { GsonUtils.getGson().fromJson(json, clazz) }.getOrNull()
    }

    /**
     * Values are serialized with JsonSerializer here, while read parses them back with Gson.
     */
    suspend fun save(key: String, value: Any?) = putJson(key, value)

    suspend fun <T> getJsonArray(key: String, clazz: Class<T>): List<T>? = withContext(Dispatchers.IO) {
        val json = getString(key)
        GsonUtils.fromJsonString(clazz, json)
    }

    suspend fun getString(key: String): String = withContext(Dispatchers.IO) {
        cache.getString(key)
    }

    suspend fun putJson(key: String, json: Any?) {
        withContext(Dispatchers.IO) {
            val store = cache
            // When serialization yields null, the write and the eviction are both skipped, so
            // nothing changes.
            val value: String? = JsonSerializer.getInstance().toJson(json)
            // The file name keeps the three-character st_ prefix and hashes the rest, which is the
            // original key, so key k is stored as cdu_st_ followed by k.hashCode().
            val cacheKey = "st_" + key
            val bytes: ByteArray? = if (value == null) {
                null
            } else {
                try {
                    (value as java.lang.String).getBytes(
                        if (StringUtils.isSpace("") || !Charset.isSupported("")) "UTF-8" else ""
                    )
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                    // If the charset is rejected, the platform default charset is used instead.
                    value.toByteArray(Charset.defaultCharset())
                }
            }
            if (bytes != null) {
                val manager = store.getManager()
                if (manager != null) {
                    // wait until the existing cache files have been counted
                    try {
                        // An interruption here is only printed, and the write goes on.
                        manager.initThread.join()
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                    val file = File(manager.cacheDir, "cdu_" + cacheKey.substring(0, 3) + cacheKey.substring(3).hashCode())
                    // An existing file's count and size are subtracted first, so adding them back
                    // after the overwrite does not count the file twice.
                    if (file.exists()) {
                        manager.cacheCount.addAndGet(-1)
                        manager.cacheSize.addAndGet(-file.length())
                    }
                    if (!FileUtils.createOrExistsFile(file)) {
                        Log.e("FileIOUtils", "create file <$file> failed.")
                    } else {
                        var channel: FileChannel? = null
                        try {
                            // Opening with append false truncates the file, so the position set
                            // from size() is 0 and the new bytes replace the old ones. force(true)
                            // flushes both data and metadata to disk.
                            channel = FileOutputStream(file, false).channel
                            if (channel != null) {
                                channel.position(channel.size())
                                channel.write(ByteBuffer.wrap(bytes))
                                channel.force(true)
                            } else {
                                Log.e("FileIOUtils", "fc is null.")
                            }
                        } catch (e: IOException) {
                            e.printStackTrace()
                        } finally {
                            try {
                                channel?.close()
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        }
                    }
                    // These steps run whether or not the write above succeeded. The current time
                    // marks this file as the newest, so eviction picks it last.
                    val currentTimeMillis = System.currentTimeMillis()
                    file.setLastModified(currentTimeMillis)
                    manager.lastUsageDates[file] = currentTimeMillis
                    manager.cacheCount.addAndGet(1)
                    manager.cacheSize.addAndGet(file.length())
                    // evict the least recently used files until the limits are met
                    while (manager.cacheCount.get() > manager.countLimit || manager.cacheSize.get() > manager.sizeLimit) {
                        val size = manager.cacheSize
                        var removedSize = 0L
                        if (!manager.lastUsageDates.isEmpty()) {
                            // Finds the smallest usage time by a linear scan that holds the map's
                            // lock, so entries cannot be changed by other threads during the scan.
                            var oldestUsage: Long = Long.MAX_VALUE
                            val entries = manager.lastUsageDates.entries
                            var oldestFile: File? = null
                            synchronized(manager.lastUsageDates) {
                                for ((entryFile, usage) in entries) {
                                    if (usage < oldestUsage) {
                                        oldestFile = entryFile
                                        oldestUsage = usage
                                    }
                                }
                            }
                            val fileToRemove = oldestFile
                            if (fileToRemove != null) {
                                val length = fileToRemove.length()
                                // If the delete fails, removedSize stays 0 and the entry remains
                                // in the map.
                                if (fileToRemove.delete()) {
                                    manager.lastUsageDates.remove(fileToRemove)
                                    removedSize = length
                                }
                            }
                        }
                        // Size drops only by what was actually deleted, but the count drops by one
                        // on every pass.
                        size.addAndGet(-removedSize)
                        manager.cacheCount.addAndGet(-1)
                    }
                }
            }
        }
    }

    class NamedCacheFactory(private val name: String): Function0<DiskStore> {
        override fun invoke(): DiskStore {
            val fileName = name.takeIf { !StringUtils.isSpace(it) } ?: "cacheUtils"
            val parent = Utils.getApp().cacheDir
            val cacheDir = File(parent, fileName)
            // With the limits appended, a store under net/global is keyed as
            // <cacheDir>/net/global_9223372036854775807_2147483647.
            val key = cacheDir.absoluteFile.toString() + '_' + java.lang.Long.MAX_VALUE + '_' + Integer.MAX_VALUE
            // one shared instance per directory and limits
            val cacheMap = DiskStore.CACHE_MAP
            // A lock-free lookup comes first. A second check inside the lock makes sure concurrent
            // first calls create only one DiskStore for the key.
            return cacheMap[key] ?: synchronized(DiskStore::class.java) {
                cacheMap[key] ?: DiskStore(cacheDir, key).also { cacheMap[key] = it }
            }
        }
    }

    object GlobalCacheFactory: Function0<NetCache> {
        override fun invoke(): NetCache {
            // All global data lives in the net/global subfolder of the app cache dir.
            return NetCache("net/global")
        }
    }

    object UserCacheFactory: Function0<NetCache> {
        override fun invoke(): NetCache {
            // All user data lives in net/user, kept apart from the global store.
            return NetCache("net/user")
        }
    }
}
