package com.fenlator.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import app.tasks.AnimatorUpdateHandler
import com.fenlator.mvc.category.MultiAnimationListener
import kotlin.math.min

/**
 * The classic vinyl artwork: the cover turns on a record while playing, and the tone arm swings
 * onto the record to play and off it (-25°) to pause.
 */
class AlbumCoverView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    /** The record's angle in degrees. */
    var discRotation = 0f

    /** The tone arm's angle in degrees: 0 on the record, -25 beside it. */
    var needleAngle = NEEDLE_PAUSED

    private var cover: Bitmap? = null
    private val coverPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val discPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(24, 24, 28) }
    private val groovePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.rgb(58, 58, 64)
    }
    private val armPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.rgb(210, 210, 215)
        strokeCap = Paint.Cap.ROUND
    }
    private val shaderMatrix = Matrix()

    /** One turn of the record every 20 s. */
    private val discAnimator = ValueAnimator.ofFloat(0f, 360f).apply {
        duration = 20_000L
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener(AnimatorUpdateHandler(DISC_ANIMATION, this@AlbumCoverView))
    }
    private var needleAnimator: ValueAnimator? = null

    fun setCoverBitmap(bitmap: Bitmap) {
        cover = bitmap
        coverPaint.shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        invalidate()
    }

    /** The arm swings onto the record and the record turns on from where it stopped. */
    fun play() {
        swingNeedle(NEEDLE_PLAYING)
        when {
            discAnimator.isPaused -> discAnimator.resume()
            !discAnimator.isStarted -> discAnimator.start()
        }
    }

    /** The arm swings off the record and the record stops where it is. */
    fun pause2() {
        swingNeedle(NEEDLE_PAUSED)
        if (discAnimator.isStarted && !discAnimator.isPaused) discAnimator.pause()
    }

    /** Back to the start for another song: the record at 0°, the arm off it. */
    fun reset() {
        discAnimator.cancel()
        needleAnimator?.cancel()
        discRotation = 0f
        needleAngle = NEEDLE_PAUSED
        invalidate()
    }

    /** Stops the animations for good when the screen goes. */
    fun release() {
        discAnimator.removeAllUpdateListeners()
        discAnimator.cancel()
        needleAnimator?.cancel()
    }

    private fun swingNeedle(target: Float) {
        if (needleAngle == target) return
        needleAnimator?.cancel()
        needleAnimator = ValueAnimator.ofFloat(needleAngle, target).apply {
            duration = 300L
            addUpdateListener(MultiAnimationListener(NEEDLE_ANIMATION, this@AlbumCoverView))
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val side = min(width, height) * 0.8f
        val cx = width / 2f
        val cy = height / 2f
        val discRadius = side / 2f
        canvas.save()
        canvas.rotate(discRotation, cx, cy)
        canvas.drawCircle(cx, cy, discRadius, discPaint)
        groovePaint.strokeWidth = discRadius * 0.01f
        for (ring in 1..4) canvas.drawCircle(cx, cy, discRadius * (0.68f + ring * 0.07f), groovePaint)
        val bitmap = cover
        if (bitmap != null) {
            // The cover fills the record's label, centre-crop.
            val labelRadius = discRadius * 0.64f
            val scale = maxOf(2 * labelRadius / bitmap.width, 2 * labelRadius / bitmap.height)
            shaderMatrix.setScale(scale, scale)
            shaderMatrix.postTranslate(cx - bitmap.width * scale / 2f, cy - bitmap.height * scale / 2f)
            coverPaint.shader?.setLocalMatrix(shaderMatrix)
            canvas.drawCircle(cx, cy, labelRadius, coverPaint)
        }
        canvas.restore()
        // The arm pivots above the record's right edge.
        val pivotX = cx + discRadius * 0.55f
        val pivotY = cy - discRadius * 1.05f
        armPaint.strokeWidth = discRadius * 0.05f
        canvas.save()
        canvas.rotate(needleAngle, pivotX, pivotY)
        canvas.drawLine(pivotX, pivotY, pivotX - discRadius * 0.2f, cy - discRadius * 0.1f, armPaint)
        canvas.drawCircle(pivotX, pivotY, discRadius * 0.06f, armPaint)
        canvas.restore()
    }

    override fun onDetachedFromWindow() {
        pause2()
        super.onDetachedFromWindow()
    }

    companion object {
        private const val NEEDLE_PLAYING = 0f
        private const val NEEDLE_PAUSED = -25f

        /** The codes under which the shared update listeners move the record and the arm. */
        private const val DISC_ANIMATION = 2
        private const val NEEDLE_ANIMATION = 1
    }
}
