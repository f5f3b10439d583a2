/*
 * Temporarily swaps a host view out of its parent for an inflated skeleton loading layout with a
 * running shimmer, then swaps the host back. show and hide pair up through isShowing and the
 * ViewPlaceholder, and both methods use its parent, index, layoutParams and placeholder values.
 * show also registers this object as a lifecycle observer of the activity, so ON_DESTROY restores
 * the host if hide was never called.
 */
package com.fenlator.ui.skeleton

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import placeholder.ConsumeTouchListener
import app.view.placeholder.ViewPlaceholder
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.fenlator.R
import com.fenlator.ext.checkTagDebug
import androidx.appcompat.app.AppCompatActivity
import io.supercharge.shimmerlayout.ShimmerLayout

class ViewSkeletonScreen(private val hostView: View, private val owner: AppCompatActivity) : LifecycleObserver {

    private val viewSwapper = ViewPlaceholder(hostView)
    /**
     * Guards show and hide so repeated calls neither stack skeletons nor re-add the host view.
     */
    private var isShowing = false
    private val tag = ViewSkeletonScreen::class.simpleName
    private var shimmerLayout: ShimmerLayout? = null

    fun show() {
        if (isShowing) return
        val skeleton = LayoutInflater.from(hostView.context).inflate(R.layout.skeleton_loading, null).apply {
            // These params stay only when viewSwapper.parent is null; otherwise they are replaced
            // with viewSwapper.layoutParams below.
            layoutParams = hostView.layoutParams ?: ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            shimmerLayout = findViewById<ShimmerLayout>(R.id.skeleton_merge)?.apply { startShimmerAnimation() }
            setOnTouchListener(ConsumeTouchListener())
        }
        // Put the skeleton in the host view's place inside its parent
        viewSwapper.parent?.let { parent ->
            viewSwapper.placeholder = skeleton
            val params = viewSwapper.layoutParams
            skeleton.layoutParams = params
            parent.removeView(viewSwapper.view)
            parent.addView(skeleton, viewSwapper.index, params)
        }
        isShowing = true
        owner.lifecycle?.addObserver(this)
    }

    fun hide() {
        checkTagDebug(tag)
        if (!isShowing) return

        shimmerLayout?.stopShimmerAnimation()
        shimmerLayout = null

        // Put the host view back where the skeleton was
        val placeholderView = viewSwapper.placeholder
        if (placeholderView != null) {
            viewSwapper.parent?.let { parent ->
                parent.removeView(placeholderView)
                // The host goes back in at the saved index, so sibling order in the parent is
                // unchanged.
                parent.addView(viewSwapper.view, viewSwapper.index, viewSwapper.layoutParams)
            }
            viewSwapper.placeholder = null
        }
        isShowing = false
        owner.lifecycle?.removeObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        if (isShowing) hide()
    }
}
