/*
 * Mini play bar view that shows the current media's cover, title, artist and progress, plus
 * play/pause, playlist and open-player buttons. The init block inflates the layout, builds a slow
 * endless rotation for the cover and wires the click listeners. If context.b() yields a lifecycle
 * owner, it observes the playback LiveData and launches three collectors on that owner's
 * lifecycleScope. The player-state collector drives the buttons, spinner and animation. The
 * user-info and home-theme collectors re-render the bar from the media item currently held in the
 * LiveData. updatePlayBar shows full content only to an authenticated user with a non-null item;
 * otherwise it strips the controls.
 */
package com.fenlator.widget

import top.wangchenyan.common.widget.CustomSpan
import com.fenlator.mvc.account.service.UserService.Companion.checkLogin
import com.fenlator.utils.ImageLoader
import com.fenlator.main.playlist.CurrentPlaylistFragment
import com.fenlator.main.playing.PlayingActivity
import com.fenlator.ext.showToast
import dagger.hilt.android.EntryPointAccessors

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.fenlator.R
import com.fenlator.databinding.LayoutPlayBarMiniBinding
import com.fenlator.ext.checkTagInfo
import com.fenlator.main.MainActivity
import com.fenlator.mvc.account.service.UserService
import com.fenlator.mvc.feed.home.fragment.FeedChildFragment
import com.fenlator.service.PlayerController
import com.fenlator.service.PlayerManager
import com.fenlator.service.PlayerState
import com.fenlator.utils.getCoverUrl
import com.fenlator.utils.getDuration
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import top.wangchenyan.common.ext.a
import top.wangchenyan.common.ext.b
import app.util.AppUtils
import androidx.media3.common.MediaItem

/**
 * @Description: 迷你播放栏
 */
class PlayBarMini(
    context: Context,
    attrs: AttributeSet?
) : PlayBarMiniBase(context, attrs) {

    @Inject
    lateinit var userService: UserService

    internal val TAG = PlayBarMini::class.simpleName

    /**
     * Built on first access, through a Hilt entry point resolved from the application context, by
     * calling ControllerFactory.create().
     */
    internal val playerController: PlayerController by lazy {
        dagger.hilt.android.EntryPointAccessors.fromApplication(
            context.applicationContext,
            PlayerManager.ControllerFactory::class.java
        ).create()
    }
    private val binding: LayoutPlayBarMiniBinding
    private val rotateAnimator: ObjectAnimator

    init {
        id = R.id.play_bar_mini
        binding = LayoutPlayBarMiniBinding.inflate(LayoutInflater.from(context), this, true)
        // One full turn every 20 seconds at constant speed, which is 360 / 20 = 18 degrees per
        // second. RESTART with INFINITE repeats keeps it spinning until it is paused.
        rotateAnimator = ObjectAnimator.ofFloat(binding.imageOne, "rotation", 0f, 360f).apply {
            duration = 20 * 1000L
            repeatCount = Animation.INFINITE
            repeatMode = ValueAnimator.RESTART
            interpolator = LinearInterpolator()
        }
        // Tapping either the whole bar or the frame opens PlayingActivity.
        binding.root.setOnClickListener {
            PlayingActivity.start(context)
        }
        binding.frame.setOnClickListener {
            PlayingActivity.start(context)
        }
        // If context.a() returns null, the tap does nothing. Otherwise the current playlist opens
        // as a dialog on that activity's fragment manager.
        binding.imageTwo.setOnClickListener {
            (context.a() ?: return@setOnClickListener).let { CurrentPlaylistFragment().show(it.supportFragmentManager, "CurrentPlaylistFragment") }
        }
        binding.imageThree.setOnClickListener(app.listeners2.ClickDispatcher(28, this))
        // Goes through requireLogin first. Once allowed, it shows a toast when the LiveData holds
        // no media item, and opens the player otherwise.
        binding.imageFour.setOnClickListener {
            requireLogin(action = {
                if (playerController.playbackStateLiveData.value == null) {
                    showToast(context.getString(R.string.no_play_music_until_play))
                } else {
                    PlayingActivity.start(context)
                }
            }, "先登录才能播放")
        }
        // When context.b() is null, none of the observers or collectors below are attached, so the
        // bar never reacts to playback, user or theme changes.
        context.b()?.also { owner ->
            playerController.playbackStateLiveData.observe(owner) {
                updatePlayBar(this, it)
            }
            owner.lifecycleScope.launch {
                playerController.stateFlow.collectLatest {
                    // For a signed-out user, state changes are ignored entirely, so the controls
                    // stay as updatePlayBar last left them.
                    if (!userService.isAuthenticated()) return@collectLatest
                    when (it) {
                        PlayerState.Playing -> {
                            binding.imageThree.isSelected = true
                            binding.progress.visibility = View.GONE
                            // Resumes from the paused angle when possible; start() runs only the
                            // first time, so repeated Playing states do not restart the spin.
                            if (rotateAnimator.isPaused) {
                                rotateAnimator.resume()
                            } else {
                                if (!rotateAnimator.isStarted) {
                                    rotateAnimator.start()
                                }
                            }
                        }

                        PlayerState.Paused -> {
                            binding.imageThree.isSelected = false
                            binding.progress.visibility = View.GONE
                            if (rotateAnimator.isRunning) {
                                rotateAnimator.pause()
                            }
                        }

                        else -> {
                            binding.imageThree.isSelected = false
                            // Only Preparing shows the spinner; every other non-playing,
                            // non-paused state hides it and freezes the rotation.
                            binding.progress.visibility = if (it is PlayerState.Preparing) View.VISIBLE else View.GONE
                            if (rotateAnimator.isRunning) {
                                rotateAnimator.pause()
                            }
                        }
                    }
                }
            }
            // Re-renders with the current LiveData value so that logging in or out updates the bar
            // without waiting for a new media item.
            owner.lifecycleScope.launch {
                userService.userInfo.collectLatest {
                    updatePlayBar(this@PlayBarMini, playerController.playbackStateLiveData.value)
                }
            }
            // A theme change re-renders the same item, so the artist colour resolved in
            // updatePlayBar is picked up again.
            owner.lifecycleScope.launch {
                getDBService().homeThemeFlow.collectLatest {
                    updatePlayBar(this@PlayBarMini, playerController.playbackStateLiveData.value)
                }
            }
        }
    }

    /**
     * Full content appears only when the user is authenticated and song is non-null. In the other
     * case the controls, progress views and animation are reset, but the bar's own visibility is
     * left unchanged.
     */
    private fun updatePlayBar(bar: PlayBarMini, song: MediaItem?) {
        if (userService.isAuthenticated() && song != null) {
            bar.visibility = View.VISIBLE
            bar.binding.imageThree.visibility = View.VISIBLE
            bar.binding.loadingProgress.visibility = View.VISIBLE
            ImageLoader.loadImage(bar.context, bar.binding.imageOne, song.getCoverUrl())
            // 标题后追加带颜色的歌手名
            val metadata = song.mediaMetadata
            // Builds "title - artist", with the " - artist" part appended through
            // CustomSpan.appendStyle in a colour resolved from the view.
            val artistSpanString = SpannableStringBuilder()
            artistSpanString.append(metadata.title)
            CustomSpan.appendStyle(
                artistSpanString,
                " - " + metadata.artist,
                with(AppUtils) { bar.resolveViewColor(2131099902) }
            )
            bar.binding.titleText.text = SpannedString(artistSpanString)
            // The progress bar's maximum comes from the item's duration. Progress is read once
            // from the current positionFlow value, and both are truncated to Int.
            bar.binding.loadingProgress.max = metadata.getDuration().toInt()
            bar.binding.loadingProgress.progress =
                bar.playerController.positionFlow.value.toInt()
        } else {
            bar.binding.imageThree.visibility = View.GONE
            bar.binding.imageThree.isSelected = false
            bar.binding.loadingProgress.visibility = View.GONE
            bar.binding.progress.visibility = View.GONE
            if (bar.rotateAnimator.isRunning) {
                bar.rotateAnimator.pause()
            }
            bar.binding.imageOne.setImageResource(2131231115)
        }
    }

    /**
     * Depth-first search: it checks each fragment, then recurses into that fragment's child
     * manager before moving to the next sibling. It returns the first visible FeedChildFragment,
     * or null.
     */
    private fun findHomeFragment(fm: FragmentManager): FeedChildFragment? {
        for (fragment in fm.fragments) {
            if (fragment is FeedChildFragment && fragment.isVisible) {
                return fragment
            }
            findHomeFragment(fragment.childFragmentManager)?.let {
                return it
            }
        }
        return null
    }

    /**
     * Returns silently, logging only, when there is no activity or it is finishing. An
     * authenticated user gets the action run at once. Otherwise checkLogin is called with false, a
     * callback that shows message, and a callback that runs action.
     */
    fun requireLogin(action: () -> Unit, message: String) {
        val activity = context.a() ?: run {
            TAG.checkTagInfo()
            return
        }
        if (activity.isFinishing) {
            TAG.checkTagInfo()
            return
        }
        if (userService.isAuthenticated()) {
            action.invoke()
            return
        }
        userService.checkLogin(activity, false, {
            showToast(message)
        }, {
            action.invoke()
        })
    }

    /**
     * Only a MainActivity context can block touches. For any other context drawerLayout is null
     * and normal touch handling applies.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val mainActivity = context as? MainActivity
        val drawerLayout =
            mainActivity?.findViewById<androidx.drawerlayout.widget.DrawerLayout>(R.id.layout_main_drawer)
        // Returning false leaves the touch unconsumed while the start drawer is open.
        if (drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.START)) {
            // 抽屉打开时不消费触摸事件
            return false
        }
        return super.onTouchEvent(event)
    }
}
