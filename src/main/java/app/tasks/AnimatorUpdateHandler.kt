/*
 * Routes each ValueAnimator frame to one of three views, picked by the type number given at
 * construction. The cover animation gets the value as progress, and the fade controller gets it as
 * its view's alpha. Any other type sends it to the album cover as disc rotation.
 */
package app.tasks

import android.animation.ValueAnimator
import app.listeners2.AlphaFadeController
import com.fenlator.widget.AlbumCoverView

// Shared update listener; [type] selects which kind of [view] receives the animated value.
class AnimatorUpdateHandler(private val type: Int, private val view: Any) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            HANDLER_COVER_ANIMATION -> {
                // Every branch reads the animated value as a Float, so the animator must be built
                // with ofFloat. A view of the wrong class for the type throws ClassCastException.
                val value = animation.animatedValue as Float
                (view as CoverAnimationView).run {
                    progress = value
                    invalidate()
                }
            }
            HANDLER_LAUNCH_ALPHA -> (view as AlphaFadeController).fadeView.alpha =
                    animation.animatedValue as Float
            else -> {
                val value = animation.animatedValue as Float
                (view as AlbumCoverView).run {
                    discRotation = value
                    invalidate()
                }
            }
        }
    }

    companion object {
        const val HANDLER_COVER_ANIMATION = 0
        const val HANDLER_LAUNCH_ALPHA = 1
    }
}
