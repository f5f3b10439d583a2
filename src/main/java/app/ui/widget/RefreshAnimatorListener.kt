/*
 * Animates a pull-to-refresh header frame by frame. Each frame it reads the animated distance and
 * sizes and positions the layout's header view. It then shifts the target view left by that same
 * distance and reports it through onPullDistanceChanged. The supplied animator's interpolator
 * eases the header's vertical offset.
 */
package app.ui.widget

import android.animation.ValueAnimator
import com.fenlator.widget.view.PullToRefreshLayout

class RefreshAnimatorListener(
    val animator: ValueAnimator,
    val layout: PullToRefreshLayout
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        var d = animation.animatedValue as Float
        val vy = d * animator.interpolator.getInterpolation(d / layout.height)
        if (d <= layout.dragThreshold) {
            // Below the threshold the distance is eased again. For example, d = 40 with a
            // threshold of 80 becomes 40 × f(0.5), where f is the interpolator. Results under
            // MIN_HEADER_WIDTH are raised to it, and that width is reported onward.
            d *= animator.interpolator.getInterpolation(d / layout.dragThreshold)
            val mWidth = if (d <= PullToRefreshLayout.MIN_HEADER_WIDTH) PullToRefreshLayout.MIN_HEADER_WIDTH else d
            layout.headerView?.layoutParams?.width = mWidth.toInt()
            layout.headerView?.setTop(vy.toInt())
            layout.headerView?.requestLayout()
            d = mWidth
        } else {
            // The header's top offset never goes past its maximum
            val k = if (vy >= layout.maxHeaderTop) layout.maxHeaderTop else vy
            layout.headerView?.setTop(k.toInt())
            layout.headerView?.layoutParams?.width = d.toInt()
        }
        layout.targetView?.translationX = -d
        layout.onPullDistanceChanged(d, true, false)
    }
}
