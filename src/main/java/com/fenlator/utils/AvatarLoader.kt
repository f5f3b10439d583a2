package com.fenlator.utils

import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Avatar loading, written from its callers.
 */
object AvatarLoader {
    /** Loads [url] into [view], or [defaultUrl] when there is none; [error] shows while loading and on failure. */
    @JvmStatic
    fun load(view: ImageView, url: String?, defaultUrl: String?, error: Int) {
        Glide.with(view)
            .load(if (url.isNullOrEmpty()) defaultUrl else url)
            .placeholder(error)
            .error(error)
            .into(view)
    }
}
