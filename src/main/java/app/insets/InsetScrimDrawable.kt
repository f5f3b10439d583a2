/*
 * Paints bands along the edges of its bounds, sized by the four inset fields that the insets
 * callback sets. Each band is drawn only when its inset is above zero. The side bands use
 * sideColor, the bottom band uses bottomColor, and the top band uses transparent.
 */
package app.insets

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

class InsetScrimDrawable : Drawable() {
    var leftInset = 0
    var topInset = 0
    var rightInset = 0
    var bottomInset = 0
    var sideColor = 0
    var bottomColor = 0
    val paint = Paint()
    val tempRect = Rect()

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        if (leftInset > 0) {
            tempRect.set(0, 0, leftInset, bounds.height())
            paint.color = sideColor
            canvas.drawRect(tempRect, paint)
        }
        if (topInset > 0) {
            tempRect.set(0, 0, bounds.width(), topInset)
            // Drawing transparent with the default paint mode leaves the top band's pixels
            // unchanged.
            paint.color = Color.TRANSPARENT
            canvas.drawRect(tempRect, paint)
        }
        if (rightInset > 0) {
            // The right band starts at width minus rightInset. For example, width 1080 and inset
            // 48 fill x from 1032 to 1080.
            tempRect.set(bounds.width() - rightInset, 0, bounds.width(), bounds.height())
            paint.color = sideColor
            canvas.drawRect(tempRect, paint)
        }
        if (bottomInset > 0) {
            tempRect.set(0, bounds.height() - bottomInset, bounds.width(), bounds.height())
            paint.color = bottomColor
            canvas.drawRect(tempRect, paint)
        }
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(filter: ColorFilter?) {
        paint.colorFilter = filter
    }

    @Suppress("DeprecatedCallableAddReplaceWith")
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int {
        // The drawable reports itself as opaque regardless of its colors or alpha.
        return PixelFormat.OPAQUE
    }
}
