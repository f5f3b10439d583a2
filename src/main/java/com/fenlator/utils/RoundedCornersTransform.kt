/*
 * Applies the cover placeholder and error image to Glide request options, plus a center crop with
 * rounded corners.
 */
package com.fenlator.utils

import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.fenlator.R

class RoundedCornersTransform(private val corners: Int) : (RequestOptions) -> Unit {

    override fun invoke(load: RequestOptions) {
        load.placeholder(R.drawable.icon_default_cover)
        load.error(R.drawable.icon_default_cover)
        // Zero or negative corners skip cropping and rounding.
        if(corners>0)
        load.transform(CenterCrop(), RoundedCorners(corners))
    }

}
