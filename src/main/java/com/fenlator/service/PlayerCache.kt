package com.fenlator.service

import android.content.Context
import androidx.media3.datasource.cache.SimpleCache
import java.io.File

/**
 * The player's media cache, shared by every MusicService instance: MusicService creates it under
 * lock and releases it on destroy; the settings and the offline page read and clear it.
 */
object PlayerCache {
    @Volatile
    var cache: SimpleCache? = null

    /** music_play_cache under the app's cache directory; temporary-file cleaning leaves it alone. */
    fun cacheDirectory(context: Context): File = File(context.cacheDir, "music_play_cache")
}
