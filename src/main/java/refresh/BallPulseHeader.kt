/*
 * Pull-to-refresh header for SmartRefreshLayout that draws four rounded vertical bars. While the
 * user pulls, onMoving stores the drag percent and redraws, so the bars grow with the pull.
 * onStartAnimator sets refreshing; from then on, each onDraw advances animationPhase and schedules
 * the next frame, which produces a sine wave across the bars. onFinish clears this state and
 * returns 160 to the refresh layout.
 */
package refresh

import androidx.core.content.ContextCompat
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.simple.SimpleComponent
import top.wangchenyan.common.R
import kotlin.math.abs
import kotlin.math.sin
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

/**
 * 四根圆角竖条样式的下拉刷新 Header：
 * - 拖拽过程中跟随进度绘制
 * - 触发加载后循环脉冲动画，完成时停止
 */
class BallPulseHeader(context: Context) : SimpleComponent(context, null, 0), RefreshHeader {
    /**
     * Color of the inner bar, drawn over the shadow on an inset rectangle.
     */
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = androidx.core.content.ContextCompat.getColor(context, R.color.main_color)
    }
    /**
     * An alpha of 110 out of 255 makes the outer border bar partly transparent.
     */
    private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = androidx.core.content.ContextCompat.getColor(context, R.color.color_border)
        alpha = 110
    }
    /**
     * Reused for every bar in onDraw, so drawing allocates no new rectangles.
     */
    private val rect = RectF()

    /**
     * Allowed up to 1.4 for overscroll, but onDraw clamps it to 1 before use.
     */
    private var dragProgress = 0f
    private var refreshing = false
    private var animationPhase = 0f

    init {
        // Enables onDraw, which a layout that draws nothing itself would otherwise skip.
        setWillNotDraw(false)
        setBackgroundColor(androidx.core.content.ContextCompat.getColor(context, android.R.color.transparent))
    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        headerHeight: Int,
        maxDragHeight: Int,
    ) {
        super.onMoving(isDragging, percent, offset, headerHeight, maxDragHeight)
        // During a refresh the bars follow the animation, so drag updates are ignored.
        if (refreshing) return
        dragProgress = percent.coerceIn(0f, 1.4f)
        invalidate()
    }

    override fun onStartAnimator(
        refreshLayout: RefreshLayout,
        headerHeight: Int,
        extendHeight: Int,
    ) {
        super.onStartAnimator(refreshLayout, headerHeight, extendHeight)
        refreshing = true
        postInvalidateOnAnimation()
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        refreshing = false
        dragProgress = 0f
        invalidate()
        return 160
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        return SpinnerStyle.Translate
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerX = width * 0.5f
        // Places the bars slightly below the vertical center.
        val centerY = height * 0.55f
        val ballSize = dpToPx(3.2f)
        val ballGap = dpToPx(5.5f)
        val radius = ballSize * 0.5f
        val maxHeight = dpToPx(16f)
        val minHeight = dpToPx(7f)
        // While refreshing, bars are drawn at full size; while dragging, they scale with progress
        // up to 1.
        val progress = if (refreshing) 1f else dragProgress.coerceIn(0f, 1f)

        for (i in 0 until 4) {
            // Maps bars 0 to 3 to offsets -1.5, -0.5, 0.5 and 1.5, which centers the group on
            // centerX.
            val indexOffset = i - 1.5f
            // Gives the outer bars 0.73 and the inner bars 0.91, so the middle bars grow taller
            // while dragging.
            val edgeFactor = 1f - abs(indexOffset) * 0.18f
            val waveFactor = if (refreshing) {
                // Each bar lags 0.65 rad behind the one before it, and mapping sin into 0 to 1
                // turns this into a wave.
                val phase = animationPhase + i * 0.65f
                (sin(phase) + 1f) * 0.5f
            } else {
                edgeFactor * progress
            }
            // Example: at progress 1 with waveFactor 0.5, the height is 0.5 × 7dp + 16dp = 19.5dp;
            // at the start of a drag it is 0.45 × 16dp = 7.2dp.
            val ballHeight = waveFactor * minHeight + (0.45f + progress * 0.55f) * maxHeight
            val left = centerX + indexOffset * (ballSize + ballGap) - radius
            val top = centerY - ballHeight * 0.5f
            rect.set(left, top, left + ballSize, top + ballHeight)
            // The shadow uses the full rectangle and a larger corner radius. The fill is then
            // inset by 0.55dp horizontally and 0.8dp vertically, so the shadow shows as a border.
            canvas.drawRoundRect(rect, radius * 1.8f, radius * 1.8f, shadowPaint)
            rect.inset(dpToPx(0.55f), dpToPx(0.8f))
            canvas.drawRoundRect(rect, radius, radius, fillPaint)
        }

        // Each frame advances the phase by 0.16 rad and requests the next frame; the loop ends
        // once refreshing is false or the view is not visible.
        if (refreshing && visibility == View.VISIBLE) {
            animationPhase += 0.16f
            postInvalidateOnAnimation()
        }
    }

    private fun dpToPx(value: Float): Float {
        // density is pixels per dp; for example, 3.2dp is 9.6px at density 3.
        return value * resources.displayMetrics.density
    }
}
