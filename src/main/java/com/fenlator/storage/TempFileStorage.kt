/*
 * Collects the files it treats as temporary and reports their combined size. These are the
 * top-level entries of the internal and external cache directories, files in filesDir with listed
 * extensions, and the files in the music_log directory.
 */
package com.fenlator.storage

import android.content.Context
import java.io.File

object TempFileStorage {
    private val cacheDirNames =
        setOf("image_manager_disk_cache", "music_play_cache")

    private val tempExtensions =
        setOf("tmp", "temp", "log", "png", "jpg", "jpeg", "webp")

    /** The temporary files' size, as the settings' clear entry shows it. */
    fun usage(context: Context): StorageDirectoryInfo = directoryInfo(context)

    fun directoryInfo(context: Context): StorageDirectoryInfo {
        val files = listTempFiles(context.applicationContext)
        return StorageDirectoryInfo(
            ArrayList(files),
            files.sumOf { it.totalSizeBytes() }
        )
    }

    fun listTempFiles(context: Context): List<File> {
        val cacheDirs = listOf(context.cacheDir, context.externalCacheDir)
            .filterNotNull()
            .flatMap { it.listFiles()?.toList().orEmpty() }
            .filterNot { file -> file.isDirectory && file.name in cacheDirNames }
        val filesDirTempFiles = context.filesDir.listFiles()
            .orEmpty()
            .filter { file ->
                file.isFile && file.name.substringAfterLast('.', "").lowercase() in tempExtensions
            }
        val appLogFiles =
            top.wangchenyan.common.CommonApp.a().getExternalFilesDir("music_log")
                ?.path
                ?.takeIf { it.isNotBlank() }
                ?.let { path -> File(path).listFiles()?.toList().orEmpty() }
                .orEmpty()

        // Removing duplicates by canonicalKey keeps a file reached twice from being sized twice.
        return (cacheDirs + filesDirTempFiles + appLogFiles)
            .distinctBy { it.canonicalKey() }
    }
}
