package com.fenlator.widget

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.listeners2.ClickDispatcher
import app.model4.LastPlayedChapter
import com.fenlator.common.guide.DispatchingClickListener
import com.fenlator.common.guide.DispatchingClickListener2
import com.fenlator.R
import com.fenlator.common.guide.FeatureGuideManager
import com.fenlator.common.guide.FeatureGuidePlacement
import com.fenlator.common.guide.FeatureGuideScope
import com.fenlator.common.guide.FeatureGuideSpec
import com.fenlator.common.guide.GuideTrigger
import com.fenlator.databinding.LayoutPlayBarBinding
import com.fenlator.mvc.account.service.UserService
import com.fenlator.mvc.feed.home.fragment.FeedChildFragment
import com.fenlator.service.PlayerController
import com.fenlator.service.PlayerManager
import com.fenlator.service.PlayerState
import com.fenlator.utils.ImageLoader
import com.fenlator.utils.parseIdFromMediaId
import javax.inject.Inject
import kotlinx.coroutines.launch
import me.wcy.router.CRouter
import media.Song
import top.wangchenyan.common.ext.b

/**
 * The play bar of a title's detail page and of the playlist page. It shows the song that plays;
 * after [showDrama] it shows that drama's last played chapter instead, and its taps play or open
 * that chapter through the page's [PlayChapterListener].
 */
class PlayBar(
    context: Context,
    attrs: AttributeSet?
) : PlayBarBase(context, attrs) {

    @Inject
    lateinit var userService: UserService

    val logTag: String = PlayBar::class.java.simpleName

    val playerController: PlayerController by lazy {
        dagger.hilt.android.EntryPointAccessors.fromApplication(
            context.applicationContext,
            PlayerManager.ControllerFactory::class.java
        ).create()
    }

    val binding: LayoutPlayBarBinding =
        LayoutPlayBarBinding.inflate(LayoutInflater.from(context), this, true)

    /** One turn of the cover every 20 s while playing. */
    val rotationAnimator: ObjectAnimator =
        ObjectAnimator.ofFloat(binding.imageOne, "rotation", 0f, 360f).apply {
            duration = 20 * 1000L
            repeatCount = Animation.INFINITE
            repeatMode = ValueAnimator.RESTART
            interpolator = LinearInterpolator()
        }

    /** Set by [showDrama]: the bar shows the drama's last chapter and not the song that plays. */
    var chapterMode = false
    var lastPlayedChapter: LastPlayedChapter? = null
    private var dramaId = 0L

    /** While set, songs of other dramas leave the bar unchanged. */
    var lockedDramaId: Long? = null
    var skipGuide = false
    var guideHandle: GuideTrigger? = null

    /** The guide of [showFullscreenGuide]. */
    private val fullscreenGuide = FeatureGuideSpec(
        "play_bar_fullscreen",
        R.string.guide_play_bar_fullscreen_title,
        R.string.guide_play_bar_fullscreen_message,
        R.string.guide_confirm,
        FeatureGuideScope.Device,
        FeatureGuidePlacement.AnchorTopCenterAdaptive,
        600
    )

    // Trial state of the current song: where it resumes and whether its buy popup shows.
    var pendingSeek = false
    var hasMedia = false
    var popupShowing = false
    var resumePosition = 0L

    private var playChapterListener: PlayChapterListener? = null

    /** What the detail page does with its last chapter when the bar is tapped. */
    interface PlayChapterListener {
        /** Plays [chapterId] of [dramaId], from [progress] percent unless it is the song that plays. */
        fun onChapterPlayRequested(progress: Double, chapterId: Long, dramaId: Long)

        /** Opens the player on [chapterId] of [dramaId], starting it from [progress] percent. */
        fun onChapterPlayerOpened(progress: Double, chapterId: Long, dramaId: Long)
    }

    init {
        binding.root.setOnClickListener(DispatchingClickListener2(23, this))
        binding.imageThree.setOnClickListener(DispatchingClickListener(18, this))
        binding.imageTwo.setOnClickListener(ClickDispatcher(27, this))
        // The bar follows the player only while the screen that holds it lives.
        context.b()?.also { owner ->
            val stateHandler = PlayBarStateHandler(this)
            playerController.playbackStateLiveData.observe(owner) { stateHandler(it) }
            owner.lifecycleScope.launch { collectPlayState() }
            owner.lifecycleScope.launch { PlayBarInitCollector(this@PlayBar).collect() }
        }
    }

    fun setOnPlayChapterListener(listener: PlayChapterListener?) {
        playChapterListener = listener
    }

    @JvmName("lockDramaId")
    fun setLockedDramaId(id: Long?) {
        lockedDramaId = id
    }

    /** Shows [chapter] of a drama: its cover, its title with the chapter name, and how far it was heard. */
    fun showDrama(dramaId: Long, title: String, coverUrl: String?, chapter: LastPlayedChapter) {
        chapterMode = true
        this.dramaId = dramaId
        lastPlayedChapter = chapter
        visibility = View.VISIBLE
        ImageLoader.loadImage(context, binding.imageOne, coverUrl)
        val chapterName = chapter.lastPlayedChapterName.orEmpty()
        binding.titleText.text = if (chapterName.isEmpty()) title else "$title - $chapterName"
        binding.loadingProgress.max = 100
        binding.loadingProgress.progress = chapter.progress.toInt()
    }

    /** Leaves chapter mode: the bar shows the song that plays again. */
    fun reset() {
        chapterMode = false
        lastPlayedChapter = null
        dramaId = 0L
        PlayBarStateHandler(this)(playerController.playbackStateLiveData.value)
    }

    fun openPlayer() {
        CRouter.with(context).url("/playing").start()
    }

    /**
     * Points the listener at the full-screen player once a song shows in the bar: a guide bubble
     * above the bar whose action opens the player. The guide's policy limits how often it shows.
     */
    fun showFullscreenGuide() {
        if (guideHandle?.ready == false) return
        val owner = context.b() ?: return
        guideHandle = FeatureGuideManager.maybeShow(this, owner, fullscreenGuide, 0L, { isShown && !chapterMode }, { openPlayer() })
    }

    companion object {
        @JvmStatic
        fun playerControllerOf(bar: PlayBar): PlayerController = bar.playerController

        /** The first visible FeedChildFragment, each fragment checked before its children. */
        @JvmStatic
        fun findVisibleHomeFragment(fm: FragmentManager): FeedChildFragment? {
            for (fragment in fm.fragments) {
                if (fragment is FeedChildFragment && fragment.isVisible) return fragment
                findVisibleHomeFragment(fragment.childFragmentManager)?.let { return it }
            }
            return null
        }

        /** The song may now be heard in full (bought or granted): it plays on past its trial. */
        @JvmStatic
        fun onMediaLoaded(bar: PlayBar, song: Song) {
            bar.hasMedia = false
            bar.playerController.unlockAndContinuePlay(song)
        }

        /** After a popup closed: the play button shows again whether the player plays. */
        @JvmStatic
        fun updateState(bar: PlayBar) {
            bar.binding.imageThree.isSelected = bar.playerController.stateFlow.value is PlayerState.Playing
        }

        /**
         * In chapter mode the last chapter plays (the page's listener starts it), and pauses when it
         * is the song that plays; otherwise the player plays or pauses.
         */
        @JvmStatic
        fun togglePlayback(bar: PlayBar) {
            val chapter = bar.lastPlayedChapter
            val chapterId = chapter?.lastPlayedChapterId
            val listener = bar.playChapterListener
            val playingChapter = bar.playerController.playbackStateLiveData.value?.parseIdFromMediaId() == chapterId
            if (bar.chapterMode && chapterId != null && listener != null &&
                !(playingChapter && bar.playerController.stateFlow.value is PlayerState.Playing)
            ) {
                listener.onChapterPlayRequested(chapter.progress, chapterId, bar.dramaId)
            } else {
                bar.playerController.playPause()
            }
        }

        /** Opens the player; in chapter mode on the drama's last chapter. */
        @JvmStatic
        fun onPlayBarClick(bar: PlayBar) {
            val chapter = bar.lastPlayedChapter
            val chapterId = chapter?.lastPlayedChapterId
            val listener = bar.playChapterListener
            if (bar.chapterMode && chapterId != null && listener != null) {
                listener.onChapterPlayerOpened(chapter.progress, chapterId, bar.dramaId)
            } else {
                bar.openPlayer()
            }
        }
    }
}
