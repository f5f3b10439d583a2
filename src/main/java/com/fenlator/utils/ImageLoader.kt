/*
 * Loads image URLs into ImageViews with Glide, using a book icon as the placeholder and error
 * image and a cross-fade. Nothing loads when the no-photo preference is on while off Wi-Fi.
 */
package com.fenlator.utils

import android.content.Context
import android.widget.ImageView
import com.blankj.utilcode.util.NetworkUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.fenlator.FmApp
import com.fenlator.R
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

/**
 * 图片加载工具类
 * 封装 Glide 加载逻辑，支持无图模式
 */
object ImageLoader {

    /**
     * Evaluated once, when ImageLoader is first accessed, so later preference or network changes
     * are not seen.
     */
    val imageEnabled: Boolean =
        !AppPrefs.defaultPrefs.getBoolean("switch_noPhotoMode", false) ||
            NetworkUtils.isWifiConnected()

    fun loadImage(context: Context?, imageView: ImageView?, url: String?) {
        if (!imageEnabled || imageView == null) return

        val requestOptions = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .error(R.drawable.icon_default_book)
            .placeholder(R.drawable.icon_default_book)

        val transitionOptions = DrawableTransitionOptions.withCrossFade()

        // Clearing first cancels any earlier request bound to this view before the new one starts.
        Glide.with(context!!).clear(imageView)
        Glide.with(context)
            .load(url)
            .transition(transitionOptions)
            .apply(requestOptions)
            .into(imageView)
    }
}
