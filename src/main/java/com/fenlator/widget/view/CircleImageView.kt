/*
 * Draws the view's bitmap clipped to a circle or a rounded rectangle with an optional stroked
 * border, using a shape type, border color, width and corner radius read from styled attributes at
 * construction. onDraw takes a bitmap drawable directly or paints a solid-color drawable into a
 * new bitmap, then wraps it in a clamped BitmapShader scaled to fill the area inside the border.
 * It strokes the border and then draws the shader-filled shape shifted inward by the border width.
 * Other drawable types and shape 0 fall back to plain ImageView drawing; the setters change the
 * border paint and request a redraw.
 */
package com.fenlator.widget.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import com.fenlator.StyleableAttrs
import androidx.appcompat.widget.AppCompatImageView

class CircleImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs, 0) {
    private val shapeType: Int
    private val fillPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val borderPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val borderColor: Int
    private var borderWidth: Int
    private val borderRadius: Int

    private val borderRect = RectF()
    private val imageRect = RectF()
    private val shaderMatrix: Matrix = Matrix()
    private var bitmapShader: BitmapShader? = null
    /**
     * The shader is rebuilt only when this reference differs from the current bitmap, so redrawing
     * the same bitmap reuses one shader.
     */
    private var cachedBitmap: Bitmap? = null

    init {
        //使用obtainStyledAttributes应当在使用完后调用recycle释放内存
        val typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.circleImageView, 0, 0)
        try {
            // Shape: 0 = plain image, 1 = circle, 2 = rounded rectangle
            shapeType = typedArray.getInt(4, 0);
            // Each read falls back to its default if the lookup throws, so a malformed value
            // yields the default instead of failing construction.
            borderColor = try {
                typedArray.getColor(0, 0)
            } catch (e: Exception) {
                0
            }
            borderWidth = try {
                typedArray.getDimensionPixelSize(1, defaultPixelSize())
            } catch (e: Exception) {
                defaultPixelSize()
            }
            borderRadius = try {
                typedArray.getDimensionPixelSize(2, defaultPixelSize())
            } catch (e: Exception) {
                defaultPixelSize()
            }
        } finally {
            typedArray.recycle();
        }

        // At width 0 the border paint keeps its defaults; onDraw also skips the border stroke in
        // that case.
        if (borderWidth > 0) {
            borderPaint.style = Paint.Style.STROKE
            borderPaint.strokeWidth = borderWidth.toFloat()
            borderPaint.color = borderColor
        }
    }

    private fun defaultPixelSize(): Int {
        val density = resources.displayMetrics.density
        // With a zero multiplier this is 0 at any density (0 * 3.0 + 0.5 = 0.5, truncated to 0),
        // so missing width or radius attributes mean no border and square corners.
        return (0 * density + 0.5f).toInt()
    }

    override fun onDraw(canvas: Canvas) {
        var bitmap: Bitmap? = null
        this.drawable?.let {
            bitmap = when (it) {
                is BitmapDrawable -> {
                    it.bitmap
                }
                is ColorDrawable -> {
                    // The new bitmap takes the drawable's bounds as its size and is filled with
                    // the drawable's color.
                    val size = it.bounds
                    val width = size.right - size.left
                    val height = size.bottom - size.top
                    val color = it.color
                    val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                    val canvas1 = Canvas(bmp)
                    canvas1.drawARGB(Color.alpha(color), Color.red(color), Color.green(color), Color.blue(color))
                    bmp
                }
                else -> {
                    null
                }
            }
        }

        if (bitmap == null) {
            super.onDraw(canvas)
            return
        }

        if (shapeType == 0) {
            super.onDraw(canvas)
            return
        }

        val viewWidth = width
        val viewHeight = height

        // A circle uses a square of the shorter side at the top-left, e.g. a 200x120 view gives a
        // 120x120 box; the rounded rectangle uses the full view size.
        val fixSize = viewWidth.coerceAtMost(viewHeight)    //取宽和高的最小值
        val width = if (shapeType == 1) fixSize.toFloat() else viewWidth.toFloat()
        val height = if (shapeType == 1) fixSize.toFloat() else viewHeight.toFloat()

        val borderOffset = borderWidth.toFloat()
        val halfBorderOffset = borderWidth.toFloat() / 2f
        val doubleBorderOffset = borderWidth * 2

        if (bitmapShader == null || bitmap != cachedBitmap) {
            cachedBitmap = bitmap

            bitmapShader = BitmapShader(bitmap!!, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }

        // Stretches the bitmap to the box minus the border on both sides, e.g. a 120 box with a 4
        // px border and a 50x50 bitmap gives scale 112 / 50 = 2.24; x and y are scaled separately,
        // so the aspect ratio can change.
        bitmapShader?.let {
            shaderMatrix.setScale(
                    (width - doubleBorderOffset) / bitmap!!.width,
                    (height - doubleBorderOffset) / bitmap!!.height)
            it.setLocalMatrix(shaderMatrix) //局部矩阵
        }
        fillPaint.shader = bitmapShader //设置绘图着色器

        // The stroke is centered on a circle inset by half its width, so its outer edge meets the
        // box; the image circle has its radius reduced by the full border width and, after the
        // translate, stays centered on the box.
        if (shapeType == 1) {
            val radius = fixSize / 2f
            if (borderWidth > 0) {
                canvas.drawCircle(radius, radius, radius - halfBorderOffset, borderPaint)
            }
            //参数以当前坐标为基准
            canvas.translate(borderOffset, borderOffset) //向下向右平移
            canvas.drawCircle(radius - borderOffset, radius - borderOffset, radius - borderOffset, fillPaint)
            return
        }

        if (shapeType == 2) {
            // borderRect is inset by half the stroke so the stroke stays inside the view;
            // imageRect is in translated coordinates and spans the inside of the border. The
            // corner radii shrink by half and by the full border width, floored at 0, e.g. radius
            // 20 with border 4 gives 18 for the stroke and 16 for the image.
            borderRect.set(halfBorderOffset, halfBorderOffset, width - halfBorderOffset, height - halfBorderOffset)
            imageRect.set(0f, 0f, width - doubleBorderOffset, height - doubleBorderOffset)

            val borderRadius1 = if (borderRadius - halfBorderOffset > 0) borderRadius - halfBorderOffset else 0f
            val borderRadius0 = if (borderRadius - borderOffset > 0) borderRadius - borderOffset else 0f

            if (borderWidth > 0) {
                canvas.drawRoundRect(borderRect, borderRadius1, borderRadius1, borderPaint)
            }

            //参数以当前坐标为基准
            canvas.translate(borderOffset, borderOffset) //向下向右平移
            canvas.drawRoundRect(imageRect, borderRadius0, borderRadius0, fillPaint)
        }
    }

    /**
     * Changes only the paint; the borderColor field keeps the attribute value.
     */
    fun setBorderColor(color: Int) {
        borderPaint.color = color
        invalidate()
    }

    /**
     * Also sets stroke style, because init sets it only when the attribute width is positive; the
     * new width changes the inset on the next draw.
     */
    fun setBorderWidth(width: Int) {
        borderWidth = width
        borderPaint.style = Paint.Style.STROKE
        borderPaint.strokeWidth = width.toFloat()
        invalidate()
    }
}
