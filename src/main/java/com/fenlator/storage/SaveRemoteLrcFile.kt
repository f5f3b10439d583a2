/*
 * Writes a song's lyrics text to "<id>.remote" in the external music_lrc directory, so it sits
 * beside the file that saveLrcFile writes for the same song. The directory is created first if it
 * is missing. If the write throws IOException, the directory is made again and the write is
 * retried once.
 */
package com.fenlator.storage

import com.fenlator.utils.parseIdFromMediaId
import media.Song
import java.io.File
import java.io.IOException

fun saveRemoteLrcFile(music: Song, content: String): File {
    val path1 = top.wangchenyan.common.CommonApp.a().getExternalFilesDir("music_lrc")?.path ?: ""
    val file = File(path1)
    if (!file.exists()) {
        file.mkdirs()
    }
    val fileName = "${music.parseIdFromMediaId()}.remote"
    val file1 = File(path1, fileName)
    try {
        file1.writeText(content)
    } catch (e: IOException) {
        // Recreate the lyrics directory and retry the write once.
        val path = top.wangchenyan.common.CommonApp.a().getExternalFilesDir("music_lrc")?.path ?: ""
        val file3 = File(path)
        if (!file3.exists()) {
            file3.mkdirs()
        }
        val file2 = File(path)
        file2.mkdirs()
        // A second IOException here propagates to the caller.
        file1.writeText(content)
    }
    return file1
}
