package com.fenlator.storage

import android.content.Context
import android.content.SharedPreferences
import top.wangchenyan.common.CommonApp

/** The last playback position of each media item, in milliseconds, under its media id. */
object PlaybackPositionStore {
    val preferences: SharedPreferences by lazy {
        CommonApp.app.getSharedPreferences("playback_positions", Context.MODE_PRIVATE)
    }
}
