/*
 * Takes the result of a cover image load as a function value. When it carries data, the bitmap is
 * cached under its URL and set on both cover views. It is then passed to applyCover, and
 * checkTagInfo receives the binder tag if that throws.
 */
package com.fenlator.mvc.feed.home.itembinder

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import com.fenlator.databinding.ItemFeedBinding
import com.fenlator.ext.checkTagInfo
import common.result.CommonResult

class CoverBitmapCallback(
    private val feedBinder: FeedItemBinder,
    private val coverUrl: String,
    private val viewBinding: ItemFeedBinding
) : (CommonResult<Any>) -> Unit {
    override fun invoke(result: CommonResult<Any>) {
        // Failed or empty results are ignored, leaving the cache and views untouched.
        if (result.isSuccessWithData()) {
            feedBinder.coverCache.put(coverUrl, result.data as Bitmap)
            viewBinding.albumCover.setCoverBitmap(result.data as Bitmap)
            viewBinding.coverImage.setImageBitmap(result.data as Bitmap)
            try {
                // On the main thread applyCover runs at once; from any other thread it is queued
                // on the main looper and runs after invoke returns.
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    Handler(Looper.getMainLooper()).post { feedBinder.applyCover(viewBinding, result.data as Bitmap) }
                } else {
                    feedBinder.applyCover(viewBinding, result.data as Bitmap)
                }
            } catch (error: Exception) {
                checkTagInfo(feedBinder.tag)
            }
        }
    }
}
