/*
 * Loads an image URL into an ImageView through a Glide call chain that passes the loading resource
 * id twice. A nonzero corner adds an ImageOptions carrying crop and rounded-corner
 * transformations, with the radius converted from dp to pixels.
 */
package app.image

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import bitmaptransform.CornerTransformation
import bitmaptransform.CropTransformation
import com.bumptech.glide.Glide
import com.fenlator.utils.DisplayUtils
import imageoptions.ImageOptions

object ImageLoader {

    @JvmStatic
    @SuppressLint("CheckResult")
    fun loadImage(
        context: Context,
        imageView: ImageView,
        url: String?,
        corner: Int,
        loadingImageId: Int
    ) {
        // Only a corner of exactly zero takes the chain without options; any other value,
        // including a negative one, goes to the transformed branch.
        if (corner == 0) {
            Glide.c(context)
                .f(context)
                .o(url)
                .f(loadingImageId)
                .j(loadingImageId)
                .b()
                .I(imageView)
        } else {
            val transformation = ImageOptions()
            val options = transformation.applyTransform(CornerTransformation(DisplayUtils.dpToPx(context, corner.toFloat())), true)
            val cropTransformation = CropTransformation()
            // the options object is changed in place, the returned value is not needed
            options.applyTransforms(cropTransformation, CornerTransformation(DisplayUtils.dpToPx(context, corner.toFloat())))
            Glide.c(context).f(context).o(url).f(loadingImageId).j(loadingImageId).a(options).I(imageView)
        }
    }
}
