/*
 * Draws the cover bitmap in a square frame, styled by posterStyle and driven by a looping
 * animator. The update handler writes progress from 0 to 1 and invalidates. onDraw turns progress
 * into sine or cosine waves for parallax, breathing glow with particles, or pulsing rings.
 * animationEnabled holds those effects at their rest pose, while startAnimation, pauseAnimation
 * and reset control the animator.
 */
package app.tasks

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.view.View
import android.view.animation.LinearInterpolator
import app.tasks.AnimatorUpdateHandler.Companion.HANDLER_COVER_ANIMATION
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin
import androidx.core.content.ContextCompat

class CoverAnimationView @JvmOverloads constructor(context: Context) : View(context) {
    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val bounds = RectF()
    private val clipPath = Path()
    private val shaderMatrix = Matrix()

    /**
     * cover only gates drawing and sets the size used for the shader matrix, while the pixels come
     * from coverShader, so both should refer to the same bitmap.
     */
    var cover: Bitmap? = null
    var coverShader: BitmapShader? = null

    var posterStyle: ArtworkSkin = ArtworkSkin.DreamPoster
    var animationEnabled = true
    /**
     * shouldAnimate is read only on attach, to restart the animator; reset clears it.
     */
    var shouldAnimate = false

    var progress = 0f

    /**
     * One loop is 6 seconds and repeats forever. Every wave below uses whole periods of progress,
     * so the jump from 1 back to 0 shows no seam.
     */
    val animator =
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 6_000L
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener(AnimatorUpdateHandler(HANDLER_COVER_ANIMATION, this@CoverAnimationView))
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (shouldAnimate && animationEnabled) startAnimation()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val bitmap = cover ?: return
        val density = resources.displayMetrics.density
        // The frame takes 76% of the smaller side and is centred: a 500x400 view gives side 304
        // and bounds from (98, 48) to (402, 352).
        val side = min(width * 0.76f, height * 0.76f)
        val left = width / 2f - side / 2f
        val top = height / 2f - side / 2f
        bounds.set(left, top, left + side, top + side)

        when (posterStyle) {
            // The classic skin shows the album cover instead, and this view is hidden.
            ArtworkSkin.ClassicVinyl -> {}
            ArtworkSkin.PolaroidCinema -> {
                fillPaint.color = ContextCompat.getColor(context, R.color.skin_polaroid_frame)
                canvas.drawRoundRect(bounds, 18f, 18f, fillPaint)

                // The cover slides sideways by up to 2.5% of the frame width: at progress 0.25 in
                // a 304 px frame that is 7.6 px right. save and restore keep the shift off the
                // frame and its edge.
                val parallaxOffset = if (animationEnabled) bounds.width() * sin(progress * 2f * Math.PI).toFloat() * 0.025f else 0f
                canvas.save()
                canvas.translate(parallaxOffset, 0f)
                drawCover(canvas, bitmap, 16f * density, 10f * density)
                canvas.restore()

                strokePaint.color = ContextCompat.getColor(context, R.color.skin_polaroid_edge)
                strokePaint.strokeWidth = 2f * density
                canvas.drawRoundRect(bounds, 18f, 18f, strokePaint)
            }
            ArtworkSkin.DreamPoster -> {
                // breathing is 0 at progress 0, 1 at 0.5 and 0 again at 1, so the glow and the
                // cover grow by up to 4% and shrink back.
                val breathing = if (animationEnabled) (1f - cos(progress * 2f * Math.PI).toFloat()) / 2f else 0f
                fillPaint.color = ContextCompat.getColor(context, R.color.skin_dream_glow)
                // Alpha is set after the color because setting a color also replaces the alpha.
                fillPaint.alpha = 90
                canvas.drawCircle(
                    bounds.centerX(),
                    bounds.centerY(),
                    bounds.width() * (0.58f + breathing * 0.04f),
                    fillPaint
                )
                canvas.save()
                val scale = 1f + breathing * 0.04f
                canvas.scale(scale, scale, bounds.centerX(), bounds.centerY())
                drawCover(canvas, bitmap, 24f * density, 0f)
                canvas.restore()

                if (animationEnabled) {
                    fillPaint.color = ContextCompat.getColor(context, R.color.skin_dream_particle)
                    repeat(10) { index ->
                        val lane = (progress + index * 0.137f) % 1f
                        val x = width * (0.12f + (index * 37 % 76) / 100f)
                        val y = height * (0.88f - lane * 0.76f)
                        // Alpha is 50 at both ends of the rise and 150 half way.
                        val particleAlpha = (100f * sin(lane * Math.PI).toFloat() + 50).toInt().coerceIn(0, 150)
                        fillPaint.alpha = particleAlpha
                        canvas.drawCircle(x, y, (1.5f + index % 3) * density, fillPaint)
                    }
                }
            }
            ArtworkSkin.ResonanceDisc -> {
                // The 4π factor gives two spin cycles per loop. The rings are a third apart, so at
                // spin 0.5 their phases are 0.5, 0.83 and 0.17. Each ring fades from alpha 120 to
                // 0 as its radius grows from 51% to 63% of the frame.
                val spin = if (animationEnabled) (1f - cos(progress * 4f * Math.PI).toFloat()) / 2f else 0f
                strokePaint.color = ContextCompat.getColor(context, R.color.skin_resonance_line)
                strokePaint.strokeWidth = 3f * density
                repeat(3) { ring ->
                    val ringProgress = (spin + ring / 3f) % 1f
                    strokePaint.alpha = ((1f - ringProgress) * 120).toInt()
                    canvas.drawCircle(
                        bounds.centerX(),
                        bounds.centerY(),
                        bounds.width() * (0.51f + ringProgress * 0.12f),
                        strokePaint
                    )
                }
                // A radius of half the frame width turns the rounded rectangle into a circle.
                drawCover(canvas, bitmap, bounds.width() / 2f, 0f)
            }
        }
    }

    /**
     * Centre-crops the cover into the frame inset by padding, taking the larger scale so the
     * bitmap covers the whole target: a 600x400 bitmap in a 300 px square scales by 0.75 to
     * 450x300 and shifts 75 px left. It relies on bounds set in onDraw.
     */
    fun drawCover(canvas: Canvas, bitmap: Bitmap, radius: Float, padding: Float) {
        val target = RectF(bounds)
        target.inset(padding, padding)
        val shader = coverShader ?: return
        val scale = maxOf(target.width() / bitmap.width, target.height() / bitmap.height)
        val dx = target.left + (target.width() - bitmap.width * scale) / 2f
        val dy = target.top + (target.height() - bitmap.height * scale) / 2f
        shaderMatrix.setScale(scale, scale)
        shaderMatrix.postTranslate(dx, dy)
        shader.setLocalMatrix(shaderMatrix)
        bitmapPaint.shader = shader
        clipPath.reset()
        clipPath.addRoundRect(target, radius, radius, Path.Direction.CW)
        canvas.drawPath(clipPath, bitmapPaint)
        // The shader is cleared so the shared paint does not carry it into later draws.
        bitmapPaint.shader = null
    }

    fun startAnimation() {
        // A running animator is left alone, so repeated calls do not restart the loop from 0.
        when {
            animator.isPaused -> animator.resume()
            !animator.isStarted -> animator.start()
            !animator.isRunning -> animator.start()
        }
    }

    /** Back to the start for another song: the animation stopped at progress 0. */
    fun reset() {
        shouldAnimate = false
        animator.cancel()
        progress = 0f
        invalidate()
    }

    fun pauseAnimation() {
        // Pausing keeps progress, so startAnimation resumes from the same point.
        if (animator.isStarted && !animator.isPaused) animator.pause()
    }
}
