/*
 * Handles clicks for two dialogs from three untyped arguments whose types depend on kind. With
 * kind 0 they are a SharedPreferences, a String key part and a Dialog; otherwise they are a
 * FrameLayout, a Context and a CustomerServiceAttachment. A wrong type only fails, with
 * ClassCastException, when clicked.
 */
package com.fenlator.customer.service.v3

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import android.widget.MediaController
import android.widget.VideoView

/**
 * Click listener shared by two dialogs: [kind] 0 records when the invite dialog
 * was closed, any other value replaces the frame's content with a video player.
 */
class ActionClickListener(
    val firstArg: Any,
    val secondArg: Any,
    val thirdArg: Any,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val sharedPreferences = firstArg as android.content.SharedPreferences
                // The stored key is invite_closed_at_ plus this string, so each value keeps its
                // own close time; "v3" gives invite_closed_at_v3.
                val ruleVersionKey = secondArg as String
                val dialog = thirdArg as android.app.Dialog
                // apply writes in the background, so the dialog is dismissed without waiting for
                // the disk write.
                sharedPreferences.edit()
                    .putLong("invite_closed_at_$ruleVersionKey", System.currentTimeMillis())
                    .apply()
                dialog.dismiss()
            }

            else -> {
                val frame = firstArg as FrameLayout
                // Clearing first leaves the new player as the frame's only child, so repeated
                // clicks replace it rather than stack players.
                frame.removeAllViews()
                val context = secondArg as Context
                val videoView = VideoView(context).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT,
                    )
                    setMediaController(MediaController(context).also { it.setAnchorView(this) })
                    setVideoURI(Uri.parse((thirdArg as CustomerServiceAttachment).url))
                    setOnPreparedListener(StartPlaybackOnPreparedListener())
                }
                frame.addView(videoView)
            }
        }
    }
}
