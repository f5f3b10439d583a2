/*
 * Shows album art either as a spinning record or as a styled poster. Both children are stacked at
 * full size: applySkin shows one, hides the other, and passes the skin to the poster.
 * updateAnimationState starts only the matching animation, and only while the view is attached,
 * its window is visible and playing is set. Changing skin or playing does not refresh the children
 * by itself, so callers follow with applySkin, updateAnimationState or the companion helpers. The
 * window callbacks pause both children whenever the view leaves the screen.
 */
package com.fenlator.main.playing.artwork

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Shader
import android.util.AttributeSet
import android.widget.FrameLayout
import app.tasks.ArtworkSkin
import app.tasks.CoverAnimationView
import com.fenlator.widget.AlbumCoverView

class PlayerArtworkView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    private val albumCover = AlbumCoverView(context)
    private val styledView = CoverAnimationView(context)

    /**
     * Read by applySkin and updateAnimationState; assigning it alone changes nothing on screen
     * until applySkin runs.
     */
    var skin: ArtworkSkin = ArtworkSkin.ClassicVinyl

    /**
     * Only one of the three conditions for animating; setting it starts or stops nothing until
     * updateAnimationState runs.
     */
    var playing = false

    /** The playing flag under the name the player screen uses. */
    @set:JvmName("setIsPlaying")
    var isPlaying: Boolean
        get() = playing
        set(value) {
            playing = value
        }

    /** The record child, shown for the ClassicVinyl skin. */
    val albumCoverView: AlbumCoverView get() = albumCover

    /** The poster child, shown for every other skin. */
    val posterView: CoverAnimationView get() = styledView

    var dynamicEnabled: Boolean = true
        set(value) {
            field = value
            styledView.animationEnabled = value
            // The poster is started or paused here first, then updateAnimationState overrides it,
            // so a poster started here is paused again if the view is not playing or not on
            // screen.
            if (value && styledView.shouldAnimate) {
                styledView.startAnimation()
            } else {
                styledView.pauseAnimation()
            }
            styledView.invalidate()
            updateAnimationState()
        }

    init {
        addView(
            albumCover,
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
        )
        addView(
            styledView,
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
        )
        isClickable = true
        isFocusable = true
        // Runs with the default ClassicVinyl skin, so at first the record is shown and the poster
        // is GONE.
        applySkin()
    }

    fun setCoverBitmap(bitmap: Bitmap) {
        albumCover.setCoverBitmap(bitmap)
        styledView.cover = bitmap
        // The poster gets both the raw bitmap and a CLAMP shader over it, which repeats edge
        // pixels instead of tiling when drawn past the bitmap bounds.
        styledView.coverShader = (
            BitmapShader(
                bitmap,
                Shader.TileMode.CLAMP,
                Shader.TileMode.CLAMP
            )
        )
        styledView.invalidate()
    }

    fun applySkin() {
        val isClassic = skin == ArtworkSkin.ClassicVinyl
        albumCover.visibility = if (isClassic) VISIBLE else GONE
        styledView.visibility = if (isClassic) GONE else VISIBLE
        styledView.posterStyle = skin
        styledView.invalidate()
    }

    fun updateAnimationState() {
        // All three must hold; for example, playing set to true with the window hidden still
        // pauses both children and returns.
        val shouldPlay = isAttachedToWindow && windowVisibility == VISIBLE && playing
        if (!shouldPlay) {
            albumCover.pause2()
            styledView.pauseAnimation()
            return
        }

        if (skin == ArtworkSkin.ClassicVinyl) {
            styledView.pauseAnimation()
            albumCover.play()
        } else {
            albumCover.pause2()
            if (dynamicEnabled) {
                // shouldAnimate is set before animationEnabled is checked, so a later
                // dynamicEnabled = true can start the poster through the setter's check.
                styledView.shouldAnimate = true
                if (styledView.animationEnabled) {
                    styledView.startAnimation()
                }
            } else {
                styledView.pauseAnimation()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateAnimationState()
    }

    override fun onDetachedFromWindow() {
        // Cancels a running skin fade, so its end action does not call updateAnimationState after
        // detachment.
        animate().cancel()
        albumCover.pause2()
        styledView.pauseAnimation()
        super.onDetachedFromWindow()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Only the visible case re-evaluates the three conditions; any other visibility pauses
        // both children directly.
        if (visibility == VISIBLE) {
            updateAnimationState()
        } else {
            albumCover.pause2()
            styledView.pauseAnimation()
        }
    }

    companion object {
        fun PlayerArtworkView.refreshState() {
            updateAnimationState()
        }

        fun PlayerArtworkView.animateSkinChange() {
            applySkin()
            // The skin is switched first, then the view fades in from transparent over 180 ms, and
            // animation resumes only when the fade ends.
            alpha = 0.0f
            animate()
                .alpha(1.0f)
                .setDuration(180)
                .withEndAction {
                    updateAnimationState()
                }
                .start()
        }
    }


}
