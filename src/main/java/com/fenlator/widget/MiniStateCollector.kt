/*
 * Collects the player controller's state flow, mirrors each state onto the mini bar's views and
 * its rotating animator, and then passes the state to a visible FeedChildFragment when one can be
 * found. Because collectLatest is used, handling of one state is cancelled if a newer state
 * arrives before it finishes. Logged-out users always get a neutral bar with the animator paused.
 * Logged-in users get view flags for each state, and the animator turns only while the state is
 * Paused.
 */
package com.fenlator.widget

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.fenlator.ext.checkTagDebug
import com.fenlator.mvc.feed.home.fragment.FeedChildFragment
import com.fenlator.service.PlayerState
import kotlinx.coroutines.flow.collectLatest
import top.wangchenyan.common.ext.findActivity

class MiniStateCollector(private val mini: PlayBarMini) {
    suspend fun collect() {
        PlayBarMini.fetchPlayerController(mini).stateFlow
            .collectLatest { state ->
                if (!mini.userService.isLoggedIn() && state is PlayerState.Paused) {
                    // While logged out, a Paused state becomes a stop, and the view updates below
                    // still run for this same emission.
                    PlayBarMini.fetchPlayerController(mini).stop()
                }
                // 更新播放状态
                if (!(mini.userService.isLoggedIn())) {
                    // Logged out, the bar stays clickable and unselected with progress hidden,
                    // whatever the state.
                    mini.binding.frame.isEnabled = true
                    mini.binding.imageThree.isSelected = false
                    mini.binding.progress.visibility = View.GONE
                    if (mini.rotateAnimator.isRunning) {
                        mini.rotateAnimator.pause()
                    }
                } else {
                    when (state) {
                        PlayerState.Ended -> {
                            // Ended is the only state that disables the frame and shows the
                            // progress view.
                            mini.binding.frame.isEnabled = false  // 禁用点击
                            mini.binding.imageThree.isSelected = false
                            mini.binding.progress.visibility = View.VISIBLE
                        }

                        PlayerState.Paused -> {
                            mini.binding.frame.isEnabled = true
                            mini.binding.imageThree.isSelected = true
                            mini.binding.progress.visibility = View.GONE
                        }

                        else -> {
                            mini.binding.frame.isEnabled = true
                            mini.binding.imageThree.isSelected = false
                            mini.binding.progress.visibility = View.GONE
                        }
                    }
                    when (state) {
                        is PlayerState.Paused -> {
                            // The animator resumes if paused, starts if it has never started, and
                            // a running one is left alone.
                            when {
                                mini.rotateAnimator.isPaused -> mini.rotateAnimator.resume()
                                !mini.rotateAnimator.isStarted -> mini.rotateAnimator.start()
                                else -> {
                                }
                            }
                        }

                        else -> {
                            // Every non-Paused state pauses the rotation, so it keeps its current
                            // angle instead of resetting.
                            if (mini.rotateAnimator.isRunning) {
                                mini.rotateAnimator.pause()
                            }
                        }
                    }
                }
                val activity = mini.context.findActivity()
                // The first visible FeedChildFragment among the activity's top-level fragments
                // wins; otherwise PlayBarMini.findHomeFragment searches the manager, and a context
                // whose activity is not a FragmentActivity yields null.
                val homeFragmentM = when (activity) {
                    is FragmentActivity -> {
                        // 直接查找当前可见的Fragment
                        activity.supportFragmentManager.fragments
                            .firstOrNull { it is FeedChildFragment && it.isVisible } as? FeedChildFragment
                            ?: PlayBarMini.findHomeFragment(activity.supportFragmentManager)
                    }

                    else -> null
                }
                if (homeFragmentM != null) {
                    homeFragmentM.dispatchPlayState(state)
                } else {
                    // With no fragment found, the state is not dispatched, and only checkTagDebug
                    // runs with the bar's log tag.
                    checkTagDebug(mini.logTag)
                }
                when (state) {
                    PlayerState.Idle -> Unit
                    else -> Unit
                }
            }
    }
}
