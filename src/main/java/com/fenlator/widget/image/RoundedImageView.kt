/*
 * Clips an image view to a rounded rectangle whose four corners share one radius, with the image
 * center-cropped. The clip path is rebuilt when the size or the radius changes, and also in onDraw
 * while it is still empty. It is applied to the canvas before the superclass draws, so the
 * drawable is cut to the corners.
 */
package com.fenlator.widget.image

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView

class RoundedImageView(context: Context, attrs: AttributeSet?)
    : AppCompatImageView(context, attrs, 0) {
    private var cornerRadius = DEFAULT_RADIUS
    private val path = Path()

    init {
        scaleType = ImageView.ScaleType.CENTER_CROP
    }

    /**
     * Each corner takes two radii (x and y), so eight equal entries give circular corners of
     * cornerRadius pixels on a rectangle spanning the whole view.
     */
    private fun updatePath(w: Int, h: Int) {
        path.reset();
        val radii = FloatArray(8)
        for (i in 0..7) {
            radii[i] = cornerRadius;
        }
        path.addRoundRect(0f, 0f, w.toFloat(), h.toFloat(), radii, Path.Direction.CW)
        path.close()
    }

    override fun onDraw(canvas: Canvas) {
        // Builds the path on a draw that comes before onSizeChanged has produced one.
        if (path.isEmpty) {
            updatePath(width, height)
        }
        canvas.clipPath(path)
        super.onDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updatePath(w, h)
    }

    fun setCornerRadius(radius: Float) {
        cornerRadius = radius;
        updatePath(width, height)
        invalidate()
    }

    companion object {
        private const val DEFAULT_RADIUS = 30F
    }
}
