/*
 * Keeps the play bar in step with the player's state flow. For each emitted state it enables or
 * disables the frame, sets the play/pause button's selected state and shows or hides the progress
 * spinner. It then resumes, starts or pauses the cover rotation animator. Last, it finds a visible
 * FeedChildFragment in the hosting activity and forwards the state to it.
 */
package com.fenlator.widget

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.fenlator.ext.checkTagDebug
import com.fenlator.mvc.feed.home.fragment.FeedChildFragment
import com.fenlator.service.PlayerState
import kotlinx.coroutines.flow.collectLatest
import top.wangchenyan.common.ext.a

/**
 * 收集播放状态
 *
 */
internal suspend fun PlayBar.collectPlayState() {
    // collectLatest suspends for as long as the calling coroutine lives, and the block runs again
    // for every state the flow emits.
    playerController.stateFlow.collectLatest {
        when (it) {
            PlayerState.Preparing -> {
                binding.frame.isEnabled = false
                //播放暂停按钮状态
                binding.imageThree.isSelected = false
                binding.progress.visibility = View.VISIBLE
            }

            PlayerState.Playing -> {
                binding.frame.isEnabled = true
                //播放暂停按钮状态
                binding.imageThree.isSelected = true
                binding.progress.visibility = View.GONE
            }

            else -> {
                binding.frame.isEnabled = true
                //播放暂停按钮状态
                binding.imageThree.isSelected = false
                binding.progress.visibility = View.GONE
            }
        }
        // Playing resumes a paused animator, or starts one that was never started. This makes the
        // cover continue from its current angle instead of snapping back to zero.
        val isPlaying = it is PlayerState.Playing
        if (isPlaying) {
            if (rotationAnimator.isPaused) {
                rotationAnimator.resume()
            } else {
                if (!rotationAnimator.isStarted) {
                    rotationAnimator.start()
                }
            }
        } else {
            if (rotationAnimator.isRunning) {
                rotationAnimator.pause()
            }
        }
        // Searches only the activity's top-level fragments first, then falls back to
        // PlayBar.findVisibleHomeFragment. The result is null when context.a() is not a
        // FragmentActivity or no visible FeedChildFragment exists.
        val homeChild = run {
            var target: FeedChildFragment? = null
            val activity = context.a()
            if (activity is FragmentActivity) {
                for (fragment in activity.supportFragmentManager.fragments) {
                    if (fragment is FeedChildFragment && fragment.isVisible) {
                        target = fragment
                        break
                    }
                }
                if (target == null) {
                    target = PlayBar.findVisibleHomeFragment(activity.supportFragmentManager)
                }
            }
            target
        }
        // When no home fragment is found, the state is only logged and dropped for that emission.
        if (homeChild != null) {
            homeChild.dispatchPlayState(it)
        } else {
            logTag.checkTagDebug { "播放状态回调: 未找到首页Fragment，忽略" }
        }
        if (it == PlayerState.Idle) {
        }
    }
}
