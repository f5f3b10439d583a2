/*
 * Routes ValueAnimator frame updates by handlerId: id 0 copies the animated Float into scaleX and
 * scaleY of an AudioDurationCache's start, and any other id scrolls a PullToRefreshLayout
 * vertically to the animated Int.
 */
package app.listeners2

import android.animation.ValueAnimator
import com.fenlator.widget.view.PullToRefreshLayout

class AnimationUpdateDispatcher(
    val handlerId: Int,
    val target: Any,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val target = target

        when (handlerId) {
            0 -> {lambda(target as AudioDurationCache, animation)}
            else -> (target as PullToRefreshLayout).apply {
                // Non-Int animated values are skipped, so that frame does not scroll.
                if (animation.animatedValue is Int) {
                    scrollTo(0, animation.animatedValue as Int)
                }
            }
        }
    }

    private companion object {
        fun lambda(it: AudioDurationCache, animation: ValueAnimator) {
            val scale = animation.animatedValue as Float
            it.start.apply {
                scaleX = scale
                scaleY = scale
            }
        }

    }
}
