/*
 * Blurs a bitmap by first shrinking it to the output size divided by the sampling factor. It then
 * runs a horizontal and then a vertical box-blur pass over the ARGB pixels. The result is a new
 * ARGB_8888 bitmap at that reduced size and is not scaled back up.
 */
package blur

import android.content.Context
import android.graphics.Bitmap

/** Blurs bitmaps: the source is scaled down by the sampling factor and box-blurred there. */
object BlurHelper {
    fun blur(context: Context, source: Bitmap, options: BlurOptions): Bitmap {
        // Zero or negative sampling becomes 1, so the divisions below never divide by zero.
        val sampling = options.sampling.coerceAtLeast(1)
        // A width of 0 means the source width: 1080 with sampling 4 gives 270, and coerceAtLeast
        // keeps tiny results at 1 pixel.
        val width = ((if (options.width > 0) options.width else source.width) / sampling).coerceAtLeast(1)
        val height = ((if (options.height > 0) options.height else source.height) / sampling).coerceAtLeast(1)
        val small = Bitmap.createScaledBitmap(source, width, height, true)
        val pixels = IntArray(width * height)
        small.getPixels(pixels, 0, width, 0, 0, width, height)
        val radius = options.radius.coerceAtLeast(1)
        boxBlur(pixels, width, height, radius, horizontal = true)
        boxBlur(pixels, width, height, radius, horizontal = false)
        val out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        out.setPixels(pixels, 0, width, 0, 0, width, height)
        // createScaledBitmap returns the source itself when the size is unchanged, so only a
        // scaled copy is recycled.
        if (small != source) small.recycle()
        return out
    }

    /** Each pixel becomes the mean of the pixels within radius along one direction. */
    private fun boxBlur(pixels: IntArray, width: Int, height: Int, radius: Int, horizontal: Boolean) {
        val lines = if (horizontal) height else width
        val length = if (horizontal) width else height
        val line = IntArray(length)
        for (l in 0 until lines) {
            // Each line is copied out first, so the averages read this pass's input rather than
            // neighbours already overwritten.
            for (i in 0 until length) line[i] = pixels[if (horizontal) l * width + i else i * width + l]
            for (i in 0 until length) {
                var a = 0; var r = 0; var g = 0; var b = 0
                val from = (i - radius).coerceAtLeast(0)
                // Windows are clamped at the ends: with radius 2, pixel 0 averages pixels 0 to 2,
                // so n is 3.
                val to = (i + radius).coerceAtMost(length - 1)
                for (j in from..to) {
                    val c = line[j]
                    // ushr reads alpha without sign extension, since a set top bit makes the int
                    // negative.
                    a += c ushr 24; r += (c shr 16) and 0xFF; g += (c shr 8) and 0xFF; b += c and 0xFF
                }
                val n = to - from + 1
                pixels[if (horizontal) l * width + i else i * width + l] =
                    ((a / n) shl 24) or ((r / n) shl 16) or ((g / n) shl 8) or (b / n)
            }
        }
    }
}
