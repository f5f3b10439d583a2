package com.fenlator.ext

import android.graphics.Color
import androidx.palette.graphics.Palette

/** The colour a banner's background takes from its image: the vibrant swatch, else the dominant one; transparent when the image gave none. */
fun Palette?.pickActiveColor(): Int {
    val swatch = this?.vibrantSwatch ?: this?.dominantSwatch
    return swatch?.rgb ?: Color.TRANSPARENT
}

/** The text colour that reads on [pickActiveColor]'s swatch; black when the image gave none. */
fun Palette?.getFallbackColor(): Int {
    val swatch = this?.vibrantSwatch ?: this?.dominantSwatch
    return swatch?.bodyTextColor ?: Color.BLACK
}
