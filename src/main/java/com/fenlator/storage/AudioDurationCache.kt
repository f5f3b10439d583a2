/*
 * Gives lazy access to a private SharedPreferences file named audio_duration_cache, which is
 * opened on the first read of prefs.
 */
package com.fenlator.storage

import android.content.Context
import android.content.SharedPreferences

object AudioDurationCache {
    val prefs: SharedPreferences by lazy {
        top.wangchenyan.common.CommonApp.a().getSharedPreferences(
            "audio_duration_cache",
            Context.MODE_PRIVATE
        )
    }
}
