/*
 * Reads a text entry stored under the "st_" prefix from the disk cache held by NetCache.
 * cacheGetStringCoroutine builds the file name, gets raw bytes through loadBytes and
 * readCacheFile, drops entries whose expiry header has passed, and decodes the rest as text. Each
 * hit records the read time on the file and in fileTimes.
 */
package com.fenlator.net

import android.net.Uri
import android.os.Build
import android.util.Log
import cache.CacheFileUtils
import cache.DiskCache.CacheDataUtils
import cache.DiskCache.DiskCacheState
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.UtilsBridge
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.RandomAccessFile
import java.io.UnsupportedEncodingException
import java.nio.ByteBuffer
import java.nio.channels.FileChannel
import java.nio.charset.Charset

/**
 * 读取以String存储的缓存
 * @receiver NetCache
 * @param key String 不要带标识
 * @return String?
 */
suspend fun NetCache.cacheGetStringCoroutine(key: String): String? {
    val cache = this.cache.value
    var bytes: ByteArray? = null
    val cacheKey = "st_$key"
    // Without a cache state the lookup is skipped. The function never returns null: a miss or an
    // expired entry gives an empty string.
    cache.state?.run {
        // The first three characters are kept and the rest of the key is replaced by its hash. For
        // example, key "abc" becomes "st_abc" and then "cdu_st_" followed by "abc".hashCode(),
        // which is 96354.
        val cduKey = "cdu_" + cacheKey.substring(0, 3) + cacheKey.substring(3).hashCode()
        if (File(dir, cduKey).exists()) {
            val file = File(dir, cduKey)
            val mark = loadBytes(file)
            // 带时间信息时，第2~12字节为过期时间(秒)
            val cacheDuringTime = if (CacheDataUtils.hasDateInfo(mark)) {
                try {
                    // The digits are read as seconds and multiplied to milliseconds so they
                    // compare with currentTimeMillis. Unparsable digits count as no expiry, the
                    // same as a missing header.
                    String(CacheDataUtils.subBytes(2, mark, 12)).toLong() * 1000
                } catch (e: NumberFormatException) {
                    -1L
                }
            } else {
                -1L
            }
            if (cacheDuringTime != -1L && System.currentTimeMillis() > cacheDuringTime) {
                DiskCacheState.remove(this, cacheKey)
            } else {
                val cacheFileTime = System.currentTimeMillis()
                file.setLastModified(cacheFileTime)
                fileTimes[file] = cacheFileTime
                bytes = mark
                if (CacheDataUtils.hasDateInfo(mark)) {
                    // The payload starts at byte 14, after the header.
                    bytes = CacheDataUtils.subBytes(14, mark, mark!!.size)
                }
            }
        }
    }
    var value = ""
    try {
        bytes?.let {
            var charsetName: String = ""
            if (UtilsBridge.d(charsetName) || !Charset.isSupported(charsetName)) {
                charsetName = "UTF-8"
            }
            value = String(it, Charset.forName(charsetName))
        }
    } catch (e: UnsupportedEncodingException) {
        e.printStackTrace()
        value = String(bytes!!)
    }
    return value
}



/**
 * Returns null when the path is missing both as a plain file and through CacheFileUtils.toFile. On
 * Android Q and later the path is also opened as a content URI, only to check that it exists,
 * before the original file is read.
 */
private fun loadBytes(file: File): ByteArray? {
    if (!file.exists()) {
        val filePath = file.absolutePath
        val documentFile = CacheFileUtils.toFile(filePath)
        if (documentFile == null) return null
        if (!documentFile.exists()) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return null
            try {
                val afd = Utils.getApp().contentResolver
                    .openAssetFileDescriptor(Uri.parse(filePath), "r") ?: return null
                try {
                    afd.close()
                } catch (ignored: IOException) {
                }
            } catch (e: FileNotFoundException) {
                return null
            }
        }
    }
    return readCacheFile(file)
}



private fun readCacheFile(file: File): ByteArray? {
    var fc: FileChannel? = null
    try {
        fc = RandomAccessFile(file, "r").channel
        return if (fc == null) {
            Log.e("FileIOUtils", "fc is null.")
            ByteArray(0)
        } else {
            // The size is cast to Int and the loop reads until read returns 0 or end of stream, so
            // an empty file yields an empty array. An IOException yields null, and the channel is
            // always closed in finally.
            val size = fc.size().toInt()
            val buffered = ByteBuffer.allocate(size)
            // 读满缓冲区
            while (fc.read(buffered) > 0) {
            }
            buffered.array()
        }
    } catch (e: IOException) {
        e.printStackTrace()
        return null
    } finally {
        if (fc != null) {
            try {
                fc.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
}
