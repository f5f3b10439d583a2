/*
 * Seek bar that draws an extra marker at a fractional position along its track, on top of the
 * normal seek bar drawing. setTrialMarkerRatio stores a clamped ratio, or null to remove the
 * marker, and requests a redraw. onDraw turns the ratio into an x position inside the padded track
 * and mirrors it for right-to-left layouts. It then paints a downward-pointing white triangle with
 * a track-coloured notch, and a white pill with a narrower track-coloured inner pill.
 */
package com.fenlator.widget

import androidx.appcompat.widget.AppCompatSeekBar
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.core.content.ContextCompat

class TrialSeekBar(
    context: Context,
    attrs: AttributeSet?
) : AppCompatSeekBar(context, attrs, 2130969921) {

    /**
     * Multiplier used to turn every dp size in onDraw into pixels.
     */
    private val density = resources.displayMetrics.density
    private val markerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = android.graphics.Color.WHITE
        style = Paint.Style.FILL
    }
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, 2131099758)
        style = Paint.Style.FILL
    }
    private val upTriangle = Path()
    private val downTriangle = Path()

    /**
     * Null means no marker is drawn.
     */
    private var trialMarkerRatio: Float? = null

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val ratio = trialMarkerRatio ?: return
        // Zero or negative track width, for example before layout, skips the marker.
        val trackWidth = (width - paddingLeft - paddingRight).coerceAtLeast(0)
        if (trackWidth == 0) return
        // With width 300, 20 padding on each side and ratio 0.25: trackWidth is 260 and baseX is
        // 20 + 65 = 85. In RTL the marker sits at 300 - 85 = 215.
        val baseX = paddingLeft + trackWidth * ratio
        val centerX = if (layoutDirection == LAYOUT_DIRECTION_RTL) {
            width - baseX
        } else {
            baseX.toFloat()
        }
        val centerY = height / 2f
        val lineHalfWidth = 2.5f * density
        val lineHalfHeight = 8f * density
        val triangleHalfWidth = 5f * density
        val notchHalfWidth = 3f * density
        // The triangle spans from 10dp to 2dp above the centre line, with its apex at the bottom
        // pointing toward the track.
        val triangleTopY = centerY - 10f * density
        val triangleBottomY = centerY - 2f * density
        upTriangle.reset()
        upTriangle.moveTo(centerX.toFloat(), triangleBottomY)
        upTriangle.lineTo(centerX - triangleHalfWidth, triangleTopY)
        upTriangle.lineTo(centerX + triangleHalfWidth, triangleTopY)
        upTriangle.close()
        canvas.drawPath(upTriangle, markerPaint)
        downTriangle.reset()
        // The smaller track-coloured triangle is inset inside the white one, leaving a white
        // outline.
        downTriangle.moveTo(centerX.toFloat(), triangleBottomY - 1f * density)
        downTriangle.lineTo(centerX - notchHalfWidth, triangleTopY + 2f * density)
        downTriangle.lineTo(centerX + notchHalfWidth, triangleTopY + 2f * density)
        downTriangle.close()
        canvas.drawPath(downTriangle, trackPaint)
        // The white pill is 5dp wide and 16dp tall, centred on the track; the track-coloured pill
        // drawn over it is 3dp by 14dp, leaving a 1dp white border.
        canvas.drawRoundRect(
            centerX - lineHalfWidth,
            centerY - lineHalfHeight,
            centerX + lineHalfWidth,
            centerY + lineHalfHeight,
            lineHalfWidth,
            lineHalfWidth,
            markerPaint
        )
        canvas.drawRoundRect(
            centerX - 1.5f * density,
            centerY - 7f * density,
            centerX + 1.5f * density,
            centerY + 7f * density,
            1.5f * density,
            1.5f * density,
            trackPaint
        )
    }

    fun setTrialMarkerRatio(ratio: Float?) {
        // Out-of-range values are clamped, so 1.3 draws at the end and -0.2 at the start.
        this.trialMarkerRatio = ratio?.coerceIn(0f, 1f)
        invalidate()
    }
}
