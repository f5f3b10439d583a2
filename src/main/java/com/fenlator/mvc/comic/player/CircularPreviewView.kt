/*
 * Draws a circular, magnified view of another ImageView's content, centered on the point given by
 * panX and panY. It starts hidden. It only draws once a source with a non-zero size and a drawable
 * is set.
 */
package com.fenlator.mvc.comic.player

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.view.View
import android.widget.ImageView

class CircularPreviewView(context: Context) : View(context) {
    var sourceImage: ImageView? = null
    var panX: Float = 0f
    var panY: Float = 0f

    val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 2f * resources.displayMetrics.density
    }
    val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#66000000")
        style = Paint.Style.FILL
    }
    val clipPath = Path()

    init {
        visibility = View.GONE
        // A software layer is used so that the path clip and the anti-aliased circle edges are
        // drawn in software.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val src = sourceImage ?: return
        if (src.width <= 0 || src.height <= 0 || src.drawable == null) return

        val w = width.toFloat()
        val h = height.toFloat()
        // The radius is half the shorter side. For example, a 200 by 160 view gets a radius of 80,
        // centered at (100, 80).
        val radius = (if (w > h) h else w) / 2f
        val cx = w / 2f
        val cy = h / 2f

        // 1. 绘制阴影和背景
        canvas.drawCircle(cx, cy + 4f * resources.displayMetrics.density, radius, backgroundPaint)

        // 2. 绘制圆形遮罩
        clipPath.reset()
        clipPath.addCircle(cx, cy, radius, Path.Direction.CW)

        canvas.save()
        canvas.clipPath(clipPath)

        // 将成品图片居中并放大，然后应用位移
        val scale = 1.8f // 放大倍数

        // The translate runs before the scale, so a source point p ends up at cx + (p - panX) *
        // 1.8. The point p = panX therefore lands exactly on the center. For example, with panX
        // 50, the source point x 60 is drawn 18 pixels right of the center.
        canvas.translate(cx - panX * scale, cy - panY * scale)
        canvas.scale(scale, scale)

        src.draw(canvas)
        canvas.restore()

        // 3. 绘制白色边框
        canvas.drawCircle(cx, cy, radius - borderPaint.strokeWidth / 2f, borderPaint)
    }
}
