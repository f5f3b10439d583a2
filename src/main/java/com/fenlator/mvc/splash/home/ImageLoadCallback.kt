/*
 * Glide listener for the splash image: whether the load fails or succeeds, it tells the owning
 * SplashFragment to start its countdown, so the splash never waits on the image.
 */
package com.fenlator.mvc.splash.home

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.fenlator.ext.checkTagDebug
import com.fenlator.ext.tagDebug

class ImageLoadCallback(
    private val fragment: SplashFragment,
) : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean,
    ): Boolean {
        tagDebug(fragment.logTag)
        // 启动倒计时
        fragment.startCountDown()
        // Returning false in both callbacks leaves Glide's normal handling in place, such as
        // setting the resource or error drawable on the target.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        // 启动倒计时
        fragment.startCountDown()
        return false
    }
}
