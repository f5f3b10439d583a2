/*
 * Takes the result of loading a cover image and, on success, shows the bitmap in the cover view
 * and a blurred copy of it as the page background, then asks the activity to refresh that
 * background. A failed result, or one without data, leaves both views untouched.
 */
package com.fenlator.main.playing

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import blur.BlurHelper
import blur.BlurOptions
import common.result.CommonResult

class CoverBitmapCallback(private val activity: PlayingActivity) : (CommonResult<*>) -> Unit {
    override fun invoke(p1: CommonResult<*>) {
        if (!p1.isSuccessWithData()) {
            return
        }
        val bitmap = p1.data as Bitmap
        activity.binding.coverView.setCoverBitmap(bitmap)
        val context = activity
        val tagView = View(activity)
        tagView.tag = "b"
        val config = BlurOptions().apply {
            this.radius = 25
            this.sampling = 10
        }
        activity.binding.backgroundImage.let {
            // The blur output is sized to the source bitmap's own width and height and uses radius
            // 25 and sampling 10 from the options above.
            config.width = bitmap.width
            config.height = bitmap.height
            it.setImageDrawable(
                BitmapDrawable(
                    context.resources,
                    BlurHelper.blur(
                        it.context,
                        bitmap,
                        config
                    )
                )
            )
        }
        activity.updateBlurredBackground()
    }
}
