/*
 * Handles one of two clicks chosen by mode. Mode 0 swaps a new full-size VideoView for the given
 * URL into a container. Any other mode closes a bottom sheet and routes to the search path with a
 * cached item's title as the keyword.
 */
package com.fenlator.customer.service.v3

import android.content.Context
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.VideoView
import com.fenlator.mvc.mine.local.MineLocalFragment
import com.fenlator.mvc.mine.local.MineLocalCacheItem
import com.google.android.material.bottomsheet.BottomSheetDialog
import me.wcy.router.CRouter

/**
 * The untyped fields are cast according to mode. Mode 0 needs a FrameLayout, a Context and a
 * String URL. Other modes need a BottomSheetDialog, a MineLocalFragment and a
 * MineLocalCacheItem. Any mismatch throws ClassCastException.
 */
internal class MultiActionClickListener(
    private val frame: KeyEvent.Callback,
    private val context: Any,
    private val url: Any,
    private val mode: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val videoContainer = frame as FrameLayout
                val resolvedUrl = url as String
                val resolvedContext = context as Context
                // Clearing first means repeated clicks leave one VideoView in the container
                // instead of stacking them.
                videoContainer.removeAllViews()
                val videoView = VideoView(resolvedContext)
                videoView.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                val controller = android.widget.MediaController(resolvedContext)
                // The controller is anchored to and attached to the same new VideoView, so its
                // controls belong to this view.
                controller.setAnchorView(videoView)
                videoView.setMediaController(controller)
                videoView.setVideoURI(Uri.parse(resolvedUrl))
                videoView.setOnPreparedListener(AutoStartPlaybackOnPreparedListener())
                videoContainer.addView(videoView)
            }
            else -> {
                val dialog = frame as BottomSheetDialog
                val fragment = context as MineLocalFragment
                val cache = url as MineLocalCacheItem
                // The sheet is closed before routing. requireContext throws IllegalStateException
                // if the fragment is no longer attached.
                dialog.dismiss()
                val request = CRouter.with(fragment.requireContext())
                request.path("/search")
                // The title is put on the route's intent as the keyword extra before start()
                // launches it.
                request.intent.putExtra("keyword", cache.title)
                request.start()
            }
        }
    }
}
