/*
 * Page transformer for ViewPager2 that shrinks, lowers and slides pages inward as they move away
 * from center.
 */
package app.ui.pager

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.SizeUtils
import kotlin.math.abs
import kotlin.math.max

class ScaleDepthTransformer : ViewPager2.PageTransformer {
    private var scaleFactor = 0f
    override fun transformPage(
        page: View,
        position: Float
    ) {
        // minScale is fixed at 0.85, so the when below always picks 0.2.
        val minScale = 0.85f
        scaleFactor =
            when {
                minScale >= 0.8 -> 0.2f
                minScale >= 0.6 -> 0.3f
                else            -> 0.4f
            }
        // Pages farther from center get lower elevation, so the centered page draws on top.
        page.elevation = -abs(position)
        val alpha2 = max(1f - abs(position * 0.5f), 0.5f)
        // Example: at position 0.5 the scale is max(1 - 0.1, 0.85) = 0.9; at position 1 it would
        // be 0.8, so it is clamped to 0.85.
        val scale = max(1f - abs(scaleFactor * position), minScale)
        page.scaleX = scale
        page.scaleY = scale
        // The dp2px term is zero. The second term shifts the page toward center by (1 - scale) of
        // its width, for example 0.1 × width at position 0.5.
        page.translationX =
            SizeUtils.dp2px((0f.toInt() / 2).toFloat()) * position + (1f - scale) * if (position > 0) -page.width else page.width
    }
}
