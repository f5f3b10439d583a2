/*
 * Runs the full-screen player. It mirrors the app-wide PlayerController onto the artwork, lyric,
 * danmaku and control views, and holds back paid content behind trial and purchase popups.
 * onCreate has two paths. For a logged-out user on business type 1 content, it hands off to the
 * login flow and finishes. Otherwise it inflates the layout, registers the player listener and the
 * volume receiver, wires the click listeners and starts collectors that feed updatePlayState,
 * updateSeekBar and the lyric methods. Lyrics are parsed from LRC or SRT into LrcLine lists and
 * rewritten as LRC before loading. isTrialMode, isTrialPaused, resumePositionMs, isPopupShowing
 * and isPurchaseHandled form trial state shared by the listener, seekBy, the popups and
 * reloadPlayback.
 */
package com.fenlator.main.playing

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.transition.Fade
import android.transition.TransitionManager
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import app.tasks.ArtworkSkin
import app.model2.ChapterResourceRequestBean
import com.fenlator.FmApp
import com.fenlator.R
import com.fenlator.common.CurrencyUtil
import com.fenlator.databinding.ActivityPlayingBinding
import com.fenlator.ext.checkTagDebug
import com.fenlator.mvc.account.service.UserService
import com.fenlator.mvc.activity.ActivityGuideManager
import com.fenlator.mvc.drama.DramaApi
import com.fenlator.mvc.drama.home.viewmodel.DanMuViewModel
import com.fenlator.service.PlayerController
import com.fenlator.service.PlayerManager
import com.fenlator.service.PlayerState
import com.fenlator.service.likesong.LikeSongProcessor
import com.fenlator.storage.PlaybackPositionStore
import com.fenlator.storage.saveLrcFile
import com.fenlator.ui.popup.PlayDramaUseCoinPopup
import com.fenlator.ui.popup.PlayMediaBuyPopup
import com.fenlator.ui.popup.viewmodel.BuyViewModel
import com.fenlator.utils.getBusinessId
import com.fenlator.utils.getBusinessType
import com.fenlator.utils.getDuration
import com.fenlator.utils.getFilePath
import com.fenlator.utils.getListenPermission
import com.fenlator.utils.getLrcUrl
import com.fenlator.utils.getPrice
import com.fenlator.utils.isAllowPlay
import com.fenlator.utils.isTypeZero
import com.fenlator.utils.parseIdFromMediaId
import com.fenlator.utils.setPlaybackPosition
import com.fenlator.utils.stripPlayUrl
import com.fenlator.utils.toSongInfo
import app.barrage.BarrageItem
import dagger.hilt.android.AndroidEntryPoint
import app.common.CommonUtils.Companion.formatDuration
import extensions.getLrcUrlFromSong
import helper.FmAppHelper
import image.ImageSaver
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import master.flame.danmaku.danmaku.model.IDanmakus
import master.flame.danmaku.danmaku.model.IDisplayer
import master.flame.danmaku.danmaku.model.android.DanmakuContext
import master.flame.danmaku.danmaku.model.android.Danmakus
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser
import master.flame.danmaku.ui.widget.DanmakuView
import app.prefs.AppSettings
import app.insets.configWindow
import com.fenlator.main.playing.artwork.PlayerArtworkView.Companion.refreshState
import com.lxj.xpopup.core.PopupInfo
import top.wangchenyan.common.net.apiCall
import java.io.BufferedReader
import java.io.File
import java.io.StringReader
import javax.inject.Inject

/**
 * isInitialized is set only at the very end of onCreate, after the login gate. onResume and
 * onDestroy skip everything but super until it is set, so every resource they touch is known to
 * exist.
 */
@AndroidEntryPoint
class PlayingActivity : PlayingBaseActivity() {
    /**
     * Used as the tag for checkTagDebug and for the Log calls in lyric loading and parsing.
     */
    val tag = "PlayingActivity"

    @Inject
    lateinit var userService: UserService

    @Inject
    lateinit var likeSongProcessor: LikeSongProcessor

    /**
     * Inflation waits for the first use of binding. The login-gate path in onCreate returns before
     * touching binding, and onDestroy reads it only after the isInitialized check, so an instance
     * that finished at the gate never inflates the layout.
     */
    private val bindingLazy = lazy { ActivityPlayingBinding.inflate(layoutInflater) }
    val binding by bindingLazy
    val buyViewModel: BuyViewModel by viewModels()
    val danMuViewModel = viewModels<DanMuViewModel>()
    /**
     * Fetched once on first use and read for the volume seek bar's max and current value, both in
     * onCreate and in volumeReceiver.
     */
    val audioManager by lazy { getSystemService(Context.AUDIO_SERVICE) as AudioManager }
    var isCoverMode = true
    var lrcLoadJob: Job? = null
    var pendingLoadJob: Job? = null

    var lastCheckMs = 0L

    var lastSyncMs = 0L

    @JvmField var lastSeekIndex = 0
    var isPendingAutoPlay = false
    @JvmField var isSeekBarTracking = false

    // 默认封面Bitmap缓存
    val defaultCoverBitmap by lazy {
        // Decoded on first access. initDefaultCovers hands it to the artwork view, and onDestroy
        // recycles it only after the views have dropped their references.
        BitmapFactory.decodeResource(resources, R.drawable.player_default_cover)
    }
    /**
     * RGB_565 stores two bytes per pixel and no alpha, half of ARGB_8888. A 1080×2400 image takes
     * about 5.2 MB instead of 10.4 MB. onDestroy recycles it.
     */
    val backgroundBitmap by lazy {
        val options = BitmapFactory.Options().apply {
            inPreferredConfig = Bitmap.Config.RGB_565
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                outConfig = Bitmap.Config.RGB_565
            }
        }
        BitmapFactory.decodeResource(resources, R.drawable.player_background, options)
    }

    // 试听相关字段
    @JvmField var resumePositionMs: Long = 0L
    /**
     * Set by playerListener when the current item is not allowed to play. While true, seekBy opens
     * the purchase dialog instead of seeking. Every reset path, popup dismissal and reloadPlayback
     * clear it.
     */
    @JvmField var isTrialPaused: Boolean = false
    @JvmField var isTrialMode: Boolean = false
    /**
     * Keeps repeated onChanged callbacks from stacking purchase popups. It is cleared by each
     * dismiss listener, by the early returns in showPurchaseDialog, in onResume and in
     * reloadPlayback.
     */
    @JvmField var isPopupShowing: Boolean = false
    /**
     * Reset to false each time a popup opens, and set to true by reloadPlayback.
     * resumeAfterPopupDismiss reads it to decide whether to restart the trial, so a successful
     * purchase must call reloadPlayback before the popup's dismiss callback runs.
     */
    var isPurchaseHandled: Boolean = false

    /**
     * Set only when the chapter-resource subtitle fetch fails. Any new lyric load clears it, and
     * updateLrcVisibility combines it with orientation and lyric mode to show the retry button.
     */
    var hasLrcError: Boolean = false
    var isInitialized = false

    /**
     * Assigned in onCreate after the login gate. Every use goes through ?. so calls made before
     * that, or on an instance that finished at the gate, do nothing.
     */
    var danmakuView: DanmakuView? = null
    var danmakuContext: DanmakuContext? = null
    val danMuList = ArrayList<BarrageItem>()
    /**
     * Returns an empty Danmakus, so prepare in onCreate starts the view with no items.
     */
    val danmakuParser = object : BaseDanmakuParser() {
        override fun parse(): IDanmakus = Danmakus()
    }

    /**
     * Changed only through setArtworkStyle, which also re-skins the artwork view. DreamPoster is
     * the starting value.
     */
    var artworkStyle: ArtworkSkin = ArtworkSkin.DreamPoster
        private set

    /**
     * Called by the player on every change. In trial mode it pauses the danmaku and raises the
     * purchase dialog when the current item may not play. In every other case it clears the trial
     * pause and the trial end.
     */
    val playerListener = object : PlayerController.Listener {
        override fun onChanged() {
            checkTagDebug(tag)
            // Callbacks that arrive while finishing or after destroy are ignored, because the
            // listener is removed only at the end of onDestroy.
            if (!isFinishing && !isDestroyed) {
                val song = getPlayerService().playbackStateLiveData.value

                // 试听模式下的权限检查
                if (isTrialMode && song != null && !song.mediaMetadata.isAllowPlay()) {
                    isTrialPaused = true
                    danmakuView?.pause()
                    showPurchaseDialog()
                    return
                }

                // 重置状态
                checkTagDebug(tag)
                // Clearing resumePositionMs and sending 0 to setTrialEnd removes the trial ceiling
                // from both this screen and the player.
                isTrialPaused = false
                resumePositionMs = 0L
                getPlayerService().setTrialEnd(0L)
                return
            }
            checkTagDebug(tag)
        }
    }

    /**
     * Keeps the volume seek bar in step when the stream volume changes outside this screen, such
     * as through hardware keys. The receiver is registered in onCreate and unregistered in
     * onDestroy.
     */
    val volumeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            binding.volumeLayout.sbVolume.progress =
                audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        }
    }

    /**
     * Order matters here. The login gate runs before any view work, the listener and receiver are
     * registered before the collectors start, and isInitialized is set last so that onDestroy
     * releases only what was created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 未登录时，需要鉴权的内容先走登录流程
        if (!userService.isAuthenticated()) {
            val song = getPlayerService().playbackStateLiveData.value
            if (song?.mediaMetadata?.getBusinessType() == 1) {
                with(UserService) {
                    userService.checkLogin(
                        this@PlayingActivity,
                        false,
                        { finish() },
                        {
                            if (!isFinishing && !isDestroyed) {
                                me.wcy.router.CRouter.with(this@PlayingActivity)
                                    .url("/playing")
                                    .start()
                            }
                            finish()
                        }
                    )
                }
                return
            }
        }

        setContentView(binding.root)
        // Each new instance starts outside trial mode. playerListener's trial branch stays
        // inactive until isTrialMode is set to true.
        this.isTrialPaused = false
        this.isTrialMode = false
        checkTagDebug(tag)
        // Registered only on the path that also sets isInitialized, so the removal in onDestroy
        // always pairs with this call.
        getPlayerService().addListener(playerListener)
        configWindow(ConfigWindowInsetsAction)
        val applyInsets = PlayingInsetsPadding(this)
        // Applies the root's insets immediately when it already has them. The listener below
        // handles every later dispatch and returns the insets unchanged.
        ViewCompat.getRootWindowInsets(binding.rootContainer)?.let { applyInsets(it) }
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootContainer) { _, insets ->
            applyInsets(insets)
            insets
        }

        binding.titleBar.ivBack.setOnClickListener(NavigationClickListener(this, 2))
        // The max is set before the progress because SeekBar clamps progress to the current max.
        // With the order reversed, a volume above the default max would be cut down.
        binding.volumeLayout.sbVolume.max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        binding.volumeLayout.sbVolume.progress = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)

        // Listens for the volume-changed broadcast. From API 33 (TIRAMISU) the overload with
        // RECEIVER_NOT_EXPORTED is used, and older versions use the two-argument form.
        val filter = IntentFilter("android.media.VOLUME_CHANGED_ACTION")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(volumeReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(volumeReceiver, filter)
        }

        // Seeds the artwork from the current player state so the needle and animation are right
        // before the collectors emit. The needle sits at 0° while playing and -25° otherwise.
        val playState = getPlayerService().stateFlow.value
        val coverView = binding.artworkView
        val isPlaying = playState is PlayerState.Playing
        coverView.isPlaying = isPlaying
        val albumCoverView = coverView.albumCoverView
        albumCoverView.needleAngle = if (isPlaying) 0f else -25f
        albumCoverView.invalidate()
        coverView.refreshState()
        // Runs after the artwork view is configured, so the default cover and the background fade
        // masks are in place before any song artwork arrives.
        initDefaultCovers()
        binding.lrcView.s = androidx.work.impl.y_2(4, this)
        binding.tvLrcRetry.setOnClickListener(PlayerMenuClickListener(this, 1))
        binding.artworkView.setDynamicEnabled(AppSettings.playerDynamicArtworkEnabled)

        // Receives the result posted under the key "ArtworkSkinBottomSheet", scoped to this
        // activity's lifecycle.
        supportFragmentManager.setFragmentResultListener("ArtworkSkinBottomSheet", this, FmAppHelper(9, this))

        binding.controlLayout.ivLike.setOnClickListener(CommentClickListener(this, 1))
        binding.controlLayout.ivDownload.setOnClickListener(PlayerMoreClickListener(this, 2))
        binding.controlLayout.ivArtworkSkin.setOnClickListener(PlayerMenuClickListener(this, 2))
        binding.controlLayout.ivSpeed.setOnClickListener(PlaybackControlClickListener(this, 0))
        binding.controlLayout.ivTimer.setOnClickListener(PlayerActionClickListener(this, 0))
        binding.controlLayout.ivShare.setOnClickListener(PlayerMoreClickListener(this, 0))
        binding.controlLayout.ivComment.setOnClickListener(PlayerMenuClickListener(this, 0))
        binding.tvCoverTab.setOnClickListener(NextTrackClickListener(this, 0))
        binding.tvLyricTab.setOnClickListener(NavigationClickListener(this, 0))
        binding.controlLayout.ivMore.setOnClickListener(CommentClickListener(this, 0))
        binding.controlLayout.ivInfo.setOnClickListener(PlaybackControlClickListener(this, 2))
        binding.controlLayout.ivDanmaku.setOnClickListener(PlayerActionClickListener(this, 2))

        // The danmaku button starts selected from the saved setting. updatePlayState and
        // switchPlayerMode read the same setting to show or hide the layer.
        val isDanmakuOpen = AppSettings.playerDanmakuEnabled
        binding.controlLayout.ivDanmaku.isSelected = isDanmakuOpen

        // Coroutines launched in lifecycleScope are cancelled when the activity is destroyed, so
        // these loaders and collectors cannot outlive it.
        lifecycleScope.launch { runDanMuKuInit() }
        lifecycleScope.launch { loadDanMuList() }
        // The sleep-timer collector starts only when PlayerManager.controller is non-null at this
        // moment.
        PlayerManager.controller?.let { timer ->
            lifecycleScope.launch { collectSleepTimer(timer) }
        }

        binding.controlLayout.ivPrev.setOnClickListener(PlaybackControlClickListener(this, 1))
        binding.controlLayout.flPlay.setOnClickListener(PlayerActionClickListener(this, 1))
        binding.controlLayout.ivNext.setOnClickListener(PlayerMoreClickListener(this, 1))
        binding.controlLayout.ivMode.setOnClickListener(NextTrackClickListener(this, 1))
        binding.controlLayout.ivPlaylist.setOnClickListener(NavigationClickListener(this, 1))
        // Progress and volume drags are routed to listeners that call back into this activity.
        binding.controlLayout.sbProgress.setOnSeekBarChangeListener(PlayingProgressListener(this))
        binding.volumeLayout.sbVolume.setOnSeekBarChangeListener(PlayingVolumeListener(this))

        val playerController = getPlayerService()
        // The item observer and the four collectors below push media, play-control, duration,
        // position and buffered state into this activity's update methods for as long as the
        // activity lives.
        playerController.playbackStateLiveData.observe(
            this,
            Observer(MediaMetadataChangeHandler(this, playerController))
        )
        lifecycleScope.launch { PlayControlCollector(this@PlayingActivity).run() }
        lifecycleScope.launch { ProgressCollector(this@PlayingActivity, playerController).run() }
        lifecycleScope.launch { PositionCollector(this@PlayingActivity, playerController).run() }
        lifecycleScope.launch { SecondaryProgressCollector(this@PlayingActivity, playerController).run() }

        // Read with the same key that onSaveInstanceState writes, defaulting to cover mode.
        // isCoverMode is set before switchPlayerMode, so changed is false there and a restore
        // skips the fade and the nudge.
        val coverMode = savedInstanceState?.getBoolean("player_is_cover_mode") ?: true
        isCoverMode = coverMode
        switchPlayerMode(coverMode)

        lifecycleScope.launch { collectPlaybackSpeed() }
        // Player-state changes arrive through PlayerStateCollector, which feeds updatePlayState,
        // the method that also controls the danmaku pause and resume.
        lifecycleScope.launch { PlayerStateCollector(this@PlayingActivity, playerController).run() }

        // 滚动弹幕最多显示 3 行
        val maxLinesPair: MutableMap<Int, Int> = HashMap()
        maxLinesPair[1] = 3

        // 滚动弹幕和顶部弹幕禁止重叠
        val overlappingEnablePair: MutableMap<Int, Boolean> = HashMap()
        overlappingEnablePair[1] = true
        overlappingEnablePair[5] = true
        danmakuView = binding.danmakuView
        // The context is built, stored and styled before prepare receives it together with the
        // empty parser. The drawing cache is enabled after preparation.
        val danmakuConfig = DanmakuContext.create()
        danmakuContext = danmakuConfig
        danmakuConfig.setDanmakuStyle(IDisplayer.DANMAKU_STYLE_STROKEN, 3f) // 描边宽度 3
            .setScrollSpeedFactor(1.2f)
            .setScaleTextSize(1.2f)
            .setMaximumLines(maxLinesPair)
            .preventOverlapping(overlappingEnablePair)
            .setDanmakuMargin(40) // 设置弹幕间距
        danmakuView?.setCallback(DanMuTimerCallback(this))
        danmakuView?.prepare(danmakuParser, danmakuContext)
        danmakuView?.enableDanmakuDrawingCache(true)
        // Set last. From here on, onResume and onDestroy treat the receiver, the listener,
        // danmakuView and the bitmaps as present.
        this.isInitialized = true
    }

    /**
     * Every access goes through the application's musicService, so the listener, the popups and
     * the collectors all act on one shared player.
     */
    fun getPlayerService() =
        (this.application as FmApp).musicService

    /** The same player under the name the screen's listeners and collectors use. */
    val playerService: PlayerController
        @JvmName("playerService") get() = getPlayerService()

    override fun onDestroy() {
        // Cancelled even when onCreate stopped at the login gate, since this job does not depend
        // on the layout.
        pendingLoadJob?.cancel()
        super.onDestroy()
        if (!this.isInitialized) {
            return
        }
        // Android throws IllegalArgumentException when unregistering a receiver that was never
        // registered. The isInitialized check above prevents that for instances that finished at
        // the login gate.
        unregisterReceiver(volumeReceiver)
        danmakuView?.release()
        val coverView = binding.artworkView
        // Animations are cancelled and the poster's shader and cover cleared before the bitmaps
        // are recycled below, so no pending frame draws from a recycled bitmap.
        coverView.animate().cancel()
        val posterView = coverView.posterView
        posterView.animator.cancel()
        posterView.coverShader = null
        posterView.cover = null
        coverView.albumCoverView.release()
        // Both lazies were already realised by initDefaultCovers during onCreate, so these calls
        // recycle existing bitmaps rather than decoding new ones.
        defaultCoverBitmap.recycle()
        backgroundBitmap.recycle()
        checkTagDebug(tag)
        getPlayerService().removeListener(playerListener)
    }

    override fun onResume() {
        super.onResume()
        if (!this.isInitialized) {
            return
        }
        // Re-applies the trial end on every return. Resetting isPopupShowing lets the purchase
        // dialog open again even if a popup closed while the activity was in the background.
        getPlayerService().setTrialEnd(resumePositionMs)
        isPopupShowing = false
        ActivityGuideManager.scheduleGuide(
            this,
            this.lifecycleScope,
            "player_drama",
            userService.isAuthenticated(),
            3500L
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saved so onCreate can restore cover or lyric mode after recreation, such as a rotation.
        outState.putBoolean("player_is_cover_mode", this.isCoverMode)
        super.onSaveInstanceState(outState)
    }

    /**
     * If the skin is unchanged, only the artwork state is refreshed. Otherwise both sub-views are
     * reset and the new skin is applied, through a 120 ms fade-out and 120 ms fade-in when the
     * view is on screen, or at once when it has not been laid out yet.
     */
    fun setArtworkStyle(skin: ArtworkSkin) {
        this.artworkStyle = skin
        val coverView = binding.artworkView
        if (coverView.skin == skin) {
            coverView.refreshState()
        } else {
            coverView.albumCoverView.reset()
            coverView.posterView.reset()
            coverView.skin = skin
            if (coverView.isLaidOut) {
                // Cancelling drops any fade still running from an earlier switch.
                // ViewPropertyAnimator does not run an end action for an animation that was
                // cancelled.
                coverView.animate().cancel()
                coverView.animate().alpha(0f).setDuration(120L).withEndAction {
                    coverView.applySkin()
                    coverView.refreshState()
                    coverView.animate().alpha(1f).setDuration(120L).start()
                }.start()
            } else {
                coverView.applySkin()
                coverView.refreshState()
            }
        }
        binding.artworkView.setDynamicEnabled(AppSettings.playerDynamicArtworkEnabled)
        binding.controlLayout.ivArtworkSkin.contentDescription =
            getString(R.string.R_string_dynamic_mode_value, getString(skin.nameRes))
        // Re-runs the play-state update so the new skin picks up the current playing flag and the
        // danmaku resume or pause rule.
        updatePlayState(getPlayerService().stateFlow.value)
    }

    /**
     * The retry button shows only after a failed remote fetch, and only where the full lyric view
     * is visible: in landscape or in lyric mode. For example, an error in portrait cover mode
     * keeps it hidden.
     */
    fun updateLrcVisibility() {
        val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        val isLyricMode = binding.lyricLayout.visibility == View.VISIBLE

        val shouldShow = hasLrcError && (isLandscape || isLyricMode)
        binding.tvLrcRetry.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }

    fun showLrcMessage(msg: String) {
        binding.lrcView.setLabel(msg)
    }

    /**
     * Tries lyric sources in order and stops at the first that applies. First the path from
     * getLrcUrlFromSong, kept only if lrcView accepts it. Then the song's remote lyric URL. Then,
     * for type-zero songs, same-named files next to the audio. Otherwise, the chapter resource
     * API.
     */
    fun updateLrc(song: MediaItem) {
        // 取消前一个加载任务
        lrcLoadJob?.cancel()
        lrcLoadJob = null

        // Clears the previous song's error, retry button and mini lyric view before any source is
        // tried, so a stale state never shows over the new song.
        hasLrcError = false
        binding.tvLrcRetry.visibility = View.GONE
        binding.miniLrcView.visibility = View.GONE

        val lrcPath = getLrcUrlFromSong(song)
        checkTagDebug(tag)
        if (!lrcPath.isNullOrEmpty()) {
            loadLrcFile(lrcPath)
            // A local file that lrcView cannot use falls through to the remote sources instead of
            // leaving the view empty.
            if (binding.lrcView.hasLrc()) {
                return
            }
        }

        val remoteLrcUrl = song.getLrcUrl()
        if (!remoteLrcUrl.isNullOrEmpty()) {
            showLrcMessage(getString(R.string.player_lyric_local_loading))
            // The job is stored so the next updateLrc call cancels it. A slow download for an
            // earlier song therefore cannot replace the current song's lyrics.
            lrcLoadJob = lifecycleScope.launch { loadRemoteLrc(remoteLrcUrl, song) }
            return
        }

        // Clears the previous song's lyrics before the slower local-file or API lookups.
        binding.lrcView.loadLrc("")
        if (song.isTypeZero()) {
            // 在音频文件所在目录查找同名歌词文件
            val audioFile = File(song.mediaMetadata.getFilePath())
            val parentDir = audioFile.parent
            if (parentDir != null) {
                val baseName = audioFile.nameWithoutExtension
                val lyricFilePatterns = listOf(
                    baseName + ".lrc",
                    baseName + ".srt",
                    baseName + ".txt",
                    baseName + ".*\\.(lrc|srt|txt)"
                )
                // Patterns are tried in list order, and the first listing that yields a file wins.
                // If listFiles returns null, for example because the directory cannot be read,
                // that pattern counts as no match.
                for (pattern in lyricFilePatterns) {
                    val lyricFile = File(parentDir).listFiles(PatternFilenameFilter(pattern))?.firstOrNull()
                    if (lyricFile != null) {
                        loadLrcFile(lyricFile.path)
                        return
                    }
                }
            }
            showLrcMessage(getString(R.string.player_lyric_local_lyric_not_found_title))
            return
        }

        // The not-found label is shown first as a placeholder. It stays if the fetch yields
        // nothing and is replaced by the lyrics on success.
        showLrcMessage(getString(R.string.R_string_lyric_not_found))
        lrcLoadJob = lifecycleScope.launch {
            // runCatching sends network, download, format and parse errors to onFailure. The IO
            // work runs on Dispatchers.IO, while the view updates run back on the lifecycle
            // scope's main dispatcher.
            runCatching {
                val result = withContext(Dispatchers.IO) {
                    apiCall {
                        DramaApi.getService().getChapterResource(
                            ChapterResourceRequestBean(
                                song.mediaMetadata.getBusinessId(),
                                song.mediaMetadata.getBusinessType(),
                                song.parseIdFromMediaId(),
                                "SUBTITLE",
                                "FULL"
                            )
                        )
                    }
                }
                checkTagDebug(tag)
                // Yields null, meaning no subtitle, when result.f() is false or result.c() has no
                // srt URL. Nothing is downloaded in that case.
                if (!result.f() || !result.c().hasSrtUrl()) {
                    null
                } else {
                    val subtitleUrl = result.c().srtUrl ?: ""
                    checkTagDebug(tag)
                    val content = downloadLrcContent(subtitleUrl)
                    // The format is detected from both the URL and the downloaded content. UNKNOWN
                    // throws, which puts it on the error path and shows the retry button.
                    val format = SubtitleFormatDetector.detectFormat(subtitleUrl, content)
                    if (format == LyricFormat.UNKNOWN) {
                        throw IllegalArgumentException("Unsupported subtitle format")
                    }
                    // SRT and LRC are both normalised to LRC text, so lrcView and saveLrcFile
                    // always receive one format.
                    buildLrcText(parseLyrics(content, format))
                }
            }.onSuccess { lrcText ->
                if (lrcText == null) {
                    showLrcMessage(getString(R.string.player_lyric_local_lyric_not_found_title))
                } else {
                    // The converted text is written to a file on Dispatchers.IO and then loaded
                    // through the same path as local files. The saved file may be found as the
                    // song's local lyric on a later updateLrc.
                    val lrcFile = withContext(Dispatchers.IO) { saveLrcFile(song, lrcText) }
                    loadLrcFile(lrcFile.path)
                }
            }.onFailure { throwable ->
                if (throwable is CancellationException) throw throwable
                Log.e(tag, "load lrc error", throwable)
                hasLrcError = true
                showLrcMessage(getString(R.string.player_lyric_remote_lyric_not_found_title))
                updateLrcVisibility()
            }
        }
    }

    /**
     * One timed lyric line, with timeMs counted from the start of playback. parseLyrics produces
     * these lists sorted by time, and buildLrcText writes them back out as LRC.
     */
    data class LrcLine(val timeMs: Long, val text: String)

    /**
     * Every branch sets the play button, the loading spinner and the artwork's playing flag
     * together. Only Playing may resume the danmaku; every other state pauses it.
     */
    fun updatePlayState(state: PlayerState) {
        when (state) {
            PlayerState.Preparing -> {
                // The play button is disabled while preparing, so a tap cannot queue a second
                // command during loading. The spinner shows instead.
                binding.controlLayout.flPlay.isEnabled = false
                binding.controlLayout.ivPlay.isSelected = false
                binding.controlLayout.pbLoading.visibility = View.VISIBLE
                binding.artworkView.apply {
                    isPlaying = false
                    refreshState()
                }
                danmakuView?.pause()
            }
            PlayerState.Playing -> {
                binding.controlLayout.flPlay.isEnabled = true
                binding.controlLayout.ivPlay.isSelected = true
                binding.controlLayout.pbLoading.visibility = View.GONE
                binding.artworkView.apply {
                    isPlaying = true
                    refreshState()
                }
                // Danmaku resumes only when the setting is on and the layer can be seen, meaning
                // cover mode or landscape. In portrait lyric mode it stays paused even while
                // playing.
                if (AppSettings.playerDanmakuEnabled && (isCoverMode || resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)) {
                    danmakuView?.resume()
                } else {
                    danmakuView?.pause()
                }
            }
            PlayerState.Paused -> {
                binding.controlLayout.flPlay.isEnabled = true
                binding.controlLayout.ivPlay.isSelected = false
                binding.controlLayout.pbLoading.visibility = View.GONE
                binding.artworkView.apply {
                    isPlaying = false
                    refreshState()
                }
                danmakuView?.pause()
            }
            else -> {
                // Any state other than the three above is shown like Paused: button enabled,
                // spinner hidden, danmaku paused.
                binding.controlLayout.flPlay.isEnabled = true
                binding.controlLayout.ivPlay.isSelected = false
                binding.controlLayout.pbLoading.visibility = View.GONE
                binding.artworkView.apply {
                    isPlaying = false
                    refreshState()
                }
                danmakuView?.pause()
            }
        }
    }

    /**
     * Seeks relative to the current position. After a trial ends it opens the purchase dialog
     * instead. During a trial the ceiling is the trial end, not the song length.
     */
    fun seekBy(delta: Int) {
        // 试听结束后禁止快进
        if (isTrialMode && isTrialPaused) {
            showPurchaseDialog()
            return
        }

        val player = getPlayerService()

        // Duration source, in order: the trial end when in trial mode and above 0, then a positive
        // player duration, then the metadata duration, then 300 000 ms. Example: trial end 60 000,
        // position 50 000, delta +15 000 seeks to 60 000.
        val duration = if (isTrialMode && resumePositionMs > 0L) {
            resumePositionMs
        } else {
            player.durationFlow.value.takeIf { it > 0L }
                ?: player.playbackStateLiveData.value?.mediaMetadata?.getDuration()
                ?: 300_000L
        }

        // Clamped into 0..duration, then into Int range. Progress
        // 10_000 with delta -15_000 seeks to 0.
        val next = (player.positionFlow.value + delta).coerceIn(0L, duration)
            .coerceAtMost(Int.MAX_VALUE.toLong())
        // After seekTo, the lyric view is moved to the same position directly rather than waiting
        // for the next position update.
        player.seekTo(next)

        // 同步歌词位置
        if (binding.lrcView.hasLrc()) {
            binding.lrcView.updateTime(next)
        }
    }

    /**
     * Shows the bundled cover and background first. The fade masks are then computed from the
     * background container, once it is laid out.
     */
    fun initDefaultCovers() {
        val coverView = binding.artworkView
        coverView.setCoverBitmap(defaultCoverBitmap)
        binding.ivBackground.setImageBitmap(backgroundBitmap)
        updateBlurredBackground()
    }

    /**
     * 试听结束时弹出购买弹窗
     */
    fun showPurchaseDialog() {
        // Opens at most one popup per trial stop, chosen in order. vipLevel 3 gets no popup.
        // vipLevel 2 with listen permission 2 gets the SVIP popup. Without paid-currency support,
        // an SVIP or MEMBER popup is shown. With enough coins, the coin-unlock popup is shown.
        // Otherwise the COIN recharge popup is shown. In every other case the trial state is
        // cleared.
        val song = getPlayerService().playbackStateLiveData.value

        if (isTrialMode && song != null) {
            val trialInfo = song.mediaMetadata
            if (!trialInfo.isAllowPlay()) {
                if (isPopupShowing) {
                    // 弹窗已显示中，等待用户操作完成
                    return
                }

                // Both flags are set before any popup is built. isPurchaseHandled starts false, so
                // closing without buying restarts the trial.
                isPopupShowing = true
                isPurchaseHandled = false

                val userInfo = userService.userInfo.value
                val coin = userInfo?.coin ?: 0
                // The price is converted to the coin unit by ×100 and truncated to Int, so a price
                // of 1.5 becomes 150. A missing user counts as 0 coins.
                val priceInCents = (trialInfo.getPrice() * 100).toInt()
                val listenPermission = trialInfo.getListenPermission()

                // For vipLevel 3, no popup is shown. The popup flag is cleared again, and the
                // trial state is left as it is.
                if (userInfo?.vipLevel == 3) {
                    checkTagDebug(tag)
                    isPopupShowing = false
                    return
                }

                // This check comes before the currency check, so the SVIP popup is shown for
                // vipLevel 2 with listen permission 2 whatever the coin balance is.
                if (userInfo?.vipLevel == 2 && listenPermission == 2) {
                    checkTagDebug(tag)
                    PlayMediaBuyPopup(
                        this,
                        userService,
                        buyViewModel,
                        PlayMediaBuyPopup.BuyType.SVIP
                    ).apply {
                        // Only a success reloads playback. reloadPlayback also sets
                        // isPurchaseHandled, so the dismiss that follows does not restart the
                        // trial.
                        setOpenVipCallBack { success ->
                            checkTagDebug(this@PlayingActivity.tag)
                            if (success) {
                                reloadPlayback()
                            }
                        }
                        // Every popup's dismiss both clears the popup flag and calls
                        // resumeAfterPopupDismiss, which restarts the trial unless a purchase was
                        // handled.
                        setDismissListener {
                            checkTagDebug(this@PlayingActivity.tag)
                            isPopupShowing = false
                            resumeAfterPopupDismiss()
                        }
                        a = PopupInfo().apply {
                            a = true
                            b = true
                            e = true
                            f = true
                            g = true
                            i = false
                            h = true
                        }
                    }.q()
                    return
                }

                // Without paid-currency support, the type depends only on listen permission: 2
                // gives SVIP, and any other value gives MEMBER.
                if (!CurrencyUtil.isSupportsPaidCurrency()) {
                    PlayMediaBuyPopup(
                        this,
                        userService,
                        buyViewModel,
                        if (listenPermission == 2) PlayMediaBuyPopup.BuyType.SVIP else PlayMediaBuyPopup.BuyType.MEMBER,
                        song.toSongInfo(),
                        "0"
                    ).apply {
                        setOpenVipCallBack { success ->
                            if (success) {
                                reloadPlayback()
                            }
                        }
                        setDismissListener {
                            isPopupShowing = false
                            resumeAfterPopupDismiss()
                        }
                        a = PopupInfo().apply {
                            a = true
                            b = true
                            e = true
                            f = true
                            g = true
                            i = false
                            h = true
                        }
                    }.q()
                } else if (coin >= priceInCents) {
                    // 余额足够，显示扣币解锁弹窗
                    checkTagDebug(tag)
                    // Reached when coin ≥ priceInCents. For example, 200 coins against a price of
                    // 1.5 (150) opens the coin-unlock popup. With 100 coins, the recharge popup
                    // below opens instead.
                    val songInfo = song.toSongInfo()
                    // A missing chapter number defaults to 1. The price is passed twice, both
                    // times as price × 100.
                    PlayDramaUseCoinPopup(
                        this,
                        userService,
                        songInfo,
                        songInfo.chapterNum ?: 1,
                        songInfo.price * 100,
                        100 * songInfo.price,
                        "0"
                    ).apply {
                        // A successful unlock reloads playback, which clears trial mode and sets
                        // isPurchaseHandled before the dismiss callback runs.
                        jiesuoCallBack = { success ->
                            checkTagDebug(this@PlayingActivity.tag)
                            if (success) {
                                reloadPlayback()
                            }
                        }
                        // Its buy button reads this callback before it pays.
                        buyZhudouCallBack = { _, _ -> checkTagDebug(this@PlayingActivity.tag) }
                        // Chooses SVIP only when the string is exactly "SVIP", and MEMBER for any
                        // other value. The nested popup has its own dismiss handling that clears
                        // the flag and resumes.
                        openVipCallBack = { vipType ->
                            // 打开VIP开通弹窗
                            PlayMediaBuyPopup(
                                this@PlayingActivity,
                                userService,
                                buyViewModel,
                                if (vipType == "SVIP") PlayMediaBuyPopup.BuyType.SVIP else PlayMediaBuyPopup.BuyType.MEMBER,
                                songInfo,
                                "0"
                            ).apply {
                                setOpenVipCallBack { success ->
                                    checkTagDebug(this@PlayingActivity.tag)
                                    if (success) {
                                        reloadPlayback()
                                    }
                                }
                                setDismissListener {
                                    checkTagDebug(this@PlayingActivity.tag)
                                    isPopupShowing = false
                                    resumeAfterPopupDismiss()
                                }
                                a = PopupInfo().apply {
                                    a = true
                                    b = true
                                    e = true
                                    f = true
                                    g = true
                                    i = false
                                    h = true
                                }
                            }.q()
                        }
                        // Dismissing the coin popup clears the popup flag and resumes, even when
                        // it was dismissed to open the nested VIP popup.
                        setDismissListener {
                            checkTagDebug(this@PlayingActivity.tag)
                            isPopupShowing = false
                            resumeAfterPopupDismiss()
                        }
                        a = PopupInfo().apply {
                            a = true
                            b = true
                            e = true
                            f = true
                            g = true
                            i = false
                            h = true
                        }
                    }.q()
                } else {
                    // 余额不足，显示充值解锁弹窗
                    checkTagDebug(tag)
                    // With too few coins, the COIN popup is shown. A successful unlock or VIP
                    // purchase both end in reloadPlayback.
                    PlayMediaBuyPopup(
                        this,
                        userService,
                        buyViewModel,
                        PlayMediaBuyPopup.BuyType.COIN,
                        song.toSongInfo(),
                        "0"
                    ).apply {
                        setJiesuoCallBack { success ->
                            checkTagDebug(this@PlayingActivity.tag)
                            if (success) {
                                reloadPlayback()
                            }
                        }
                        setOpenVipCallBack { success ->
                            checkTagDebug(this@PlayingActivity.tag)
                            if (success) {
                                reloadPlayback()
                            }
                        }
                        setDismissListener {
                            checkTagDebug(this@PlayingActivity.tag)
                            isPopupShowing = false
                            resumeAfterPopupDismiss()
                        }
                        a = PopupInfo().apply {
                            a = true
                            b = true
                            e = true
                            f = true
                            g = true
                            i = false
                            h = true
                        }
                    }.q()
                }
                // Returns so the reset below runs only when no popup decision was needed.
                return
            }
        }

        // Reached when not in trial mode, when no item is loaded, or when the item may play. Trial
        // limits are cleared on both this screen and the player.
        checkTagDebug(tag)
        isPopupShowing = false
        isTrialPaused = false
        resumePositionMs = 0L
        getPlayerService().setTrialEnd(0L)
    }

    /**
     * In portrait, this swaps the artwork and lyric layouts and toggles the danmaku and the mini
     * lyric line. In landscape only isCoverMode, the tab selection and the retry button change.
     */
    fun switchPlayerMode(showCover: Boolean) {
        val changed = this.isCoverMode != showCover
        this.isCoverMode = showCover
        if (resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE) {
            val root = binding.contentLayout
            // The fade runs only on a real mode change to a laid-out container, so the first call
            // in onCreate switches without animation.
            if (changed && root != null && root.isLaidOut) {
                val fade = Fade().apply { duration = 240L }
                TransitionManager.beginDelayedTransition(root, fade)
            }

            binding.artworkView.visibility = if (showCover) View.VISIBLE else View.GONE
            binding.lyricLayout.visibility = if (!showCover) View.VISIBLE else View.GONE

            // 切换时的微位移动画
            if (changed) {
                val v: View = if (showCover) binding.artworkView else binding.lrcView
                // An 8 dp nudge in pixels: at density 3 that is 24 px. The artwork slides down
                // from above and the lyrics slide up from below, each over 240 ms.
                val dy = resources.displayMetrics.density * 8f  // 8dp 的微位移
                v.translationY = if (showCover) -dy else dy
                v.animate().translationY(0f).setDuration(240L).start()
            }

            // The danmaku layer is shown only in cover mode with the setting on. Hiding it here
            // does not pause it; updatePlayState handles pausing.
            if (showCover && AppSettings.playerDanmakuEnabled) {
                danmakuView?.show()
                binding.danmakuView?.visibility = View.VISIBLE
            } else {
                danmakuView?.hide()
                binding.danmakuView?.visibility = View.GONE
            }

            // Refreshes the mini lyric line for the new mode.
            updateLrcToggle(showCover)
        }
        // Tab selection is updated in both orientations so the tabs always match isCoverMode.
        binding.tvCoverTab.isSelected = showCover
        binding.tvLyricTab.isSelected = !showCover
        updateLrcVisibility()
    }

    /**
     * The mini lyric line shows only in cover mode and only when lrcView holds lyrics.
     */
    fun updateLrcToggle(showCover: Boolean) {
        binding.miniLrcView.visibility = if (showCover && binding.lrcView.hasLrc()) View.VISIBLE else View.GONE
    }

    /**
     * Sets the seek bar max to the duration, at least 1 and at most Int.MAX_VALUE, and the
     * total-time label formatted as mm:ss from at least 0. A duration of 0 gives max 1 and
     * "00:00".
     */
    fun updateSeekBar(durationMs: Long) {
        val durationValue = durationMs.coerceAtLeast(1L)
        binding.controlLayout.sbProgress.max = durationValue.coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
        binding.controlLayout.tvTotalTime.text = formatDuration(durationMs.coerceAtLeast(0L), "mm:ss")
        // The trial marker sits at trial end ÷ duration, but only in trial mode with the trial end
        // above 0 and below the duration. For example, 60 000 / 300 000 places it at 0.2.
        // Otherwise null removes it.
        binding.controlLayout.sbProgress.setTrialMarkerRatio(
            if (isTrialMode && resumePositionMs > 0L && durationValue > resumePositionMs) {
                resumePositionMs.toFloat() / durationValue
            } else {
                null
            }
        )
    }

    /**
     * 统一处理弹窗关闭后的续播逻辑：已购成功跳过，否则恢复播放
     */
    fun resumeAfterPopupDismiss() {
        // When no purchase was handled, it clears the trial pause, reapplies the trial end and
        // seeks to 0, so the trial plays again from the start.
        checkTagDebug(tag)
        if (!isPurchaseHandled) {
            isTrialPaused = false
            getPlayerService().setTrialEnd(resumePositionMs)
            getPlayerService().seekTo(0)
        }
    }

    /**
     * 重新加载播放媒体：购买成功后调用，重新设置歌曲信息并播放
     */
    fun reloadPlayback() {
        // Leaves trial mode completely. The flags are cleared before the song is swapped, so
        // listener callbacks triggered by updateSong find no trial to enforce.
        checkTagDebug(tag)
        isPurchaseHandled = true
        isTrialMode = false
        isTrialPaused = false
        isPopupShowing = false
        resumePositionMs = 0L

        val currentSong = getPlayerService().playbackStateLiveData.value
        if (currentSong != null) {
            // The current item with stripPlayUrl applied is handed back to the player through
            // updateSong. The seek bar is updated first, from its metadata duration, falling back
            // to 300 000 ms when that is 0 or less.
            val newSong = currentSong.stripPlayUrl()
            val duration = newSong.mediaMetadata.getDuration()
            updateSeekBar(if (duration > 0L) duration else 300_000L)

            if (AppSettings.playerDanmakuEnabled) {
                // Danmaku restarts here only if the setting is on. Resume and pause afterwards
                // follow updatePlayState.
                danmakuView?.start()
            }

            getPlayerService().updateSong(newSong)
        }
    }

    /**
     * 构建歌词文本（含 ti/ar/al 头部信息）
     */
    fun buildLrcText(lines: List<LrcLine>): String {
        // Writes ti, ar and al headers from the default string resources, then a blank line, then
        // one "[mm:ss.mmm]text" line per entry. Minutes are not wrapped at 60 and only padded to
        // at least two digits.
        return buildString {
            append("[ti:${getString(R.string.R_string_player_default_song_title)}]").append('\n')
            append("[ar:${getString(R.string.R_string_player_default_artist)}]").append('\n')
            append("[al:${getString(R.string.R_string_player_default_album)}]").append("\n\n")
            lines.forEach { line ->
                val minutes = line.timeMs / 60_000L
                val seconds = (line.timeMs % 60_000L) / 1000L
                val millis = line.timeMs % 1000L
                // Example: timeMs 83 456 gives minutes 1, seconds 23, millis 456, written as
                // "[01:23.456]" followed by the text.
                append("[${minutes.toString().padStart(2, '0')}:${seconds.toString().padStart(2, '0')}.${millis.toString().padStart(3, '0')}]" + line.text)
                append('\n')
            }
        }
    }

    /**
     * 非本地且业务类型为 1 的歌曲
     */
    fun MediaItem.isVipOnlySong(): Boolean = !isTypeZero() && mediaMetadata.getBusinessType() == 1

    /**
     * 为图像应用渐变淡出效果
     */
    fun Bitmap.applyFadeGradient(
        target: ImageView,
        isTop: Boolean
    ) {
        // Crops the part of this bitmap that lies under target, measured against flBackground's
        // position in the window, and gives it a per-row alpha ramp. The result is set on target.
        // Nothing happens for an unmeasured target or an empty crop.
        if (target.width <= 0 || target.height <= 0) return

        val rootLocation = IntArray(2)
        val targetLocation = IntArray(2)
        binding.flBackground.getLocationInWindow(rootLocation)
        target.getLocationInWindow(targetLocation)

        // Offsets are clamped into the bitmap, and the crop size to what remains. A target that
        // sticks out past the captured area is cut to the overlap.
        val xOffset = (targetLocation[0] - rootLocation[0]).coerceIn(0, this.width)
        val yOffset = (targetLocation[1] - rootLocation[1]).coerceIn(0, this.height)
        val cropWidth = target.width.coerceAtMost(this.width - xOffset)
        val cropHeight = target.height.coerceAtMost(this.height - yOffset)
        if (cropWidth <= 0 || cropHeight <= 0) return

        // Bitmap.createBitmap can return the source itself when the crop covers all of it. That is
        // why the crop is recycled below only when it is a different object.
        val cropped = Bitmap.createBitmap(this, xOffset, yOffset, cropWidth, cropHeight)
        val pixels = IntArray(cropped.width * cropped.height)
        cropped.getPixels(pixels, 0, cropped.width, 0, 0, cropped.width, cropped.height)

        // 应用透明度梯度，每换一行透明度递减
        val maxAlpha = 255f
        var percent = 100f
        var alphaValue = maxAlpha * 100f / 100f
        // Alpha is 255 before any row and drops by 100/height percent at each row start. For
        // height 4, the rows in walk order get 75%, 50%, 25% and 0%, which is alpha 191, 127, 63
        // and 0.
        val alphaStep = 100f / cropped.height
        // For the top mask the walk starts at the first row, so alpha falls downward. For the
        // bottom mask it starts at the last pixel, so alpha falls upward.
        val indices = if (isTop) pixels.indices else pixels.indices.reversed()
        for (i in indices) {
            if (i % cropped.width == 0) {
                percent -= alphaStep
                alphaValue = percent * maxAlpha / 100f
            }
            // Replaces only the alpha byte and keeps the pixel's RGB, so the mask shows the
            // captured colours with fading opacity.
            pixels[i] = (alphaValue.toInt() shl 24) or (pixels[i] and 0x00FFFFFF)
        }

        val maskedBitmap = Bitmap.createBitmap(pixels, cropped.width, cropped.height, Bitmap.Config.ARGB_8888)
        if (cropped != this && !cropped.isRecycled) {
            cropped.recycle()
        }

        // The previous mask bitmap is recycled after the swap, unless it is the new mask or the
        // source, which the caller recycles itself.
        val previous = target.drawable
        val previousBitmap = (previous as? BitmapDrawable)?.bitmap
        target.setImageBitmap(maskedBitmap)
        val shouldRecyclePrevious = previousBitmap != null &&
                previousBitmap != maskedBitmap &&
                previousBitmap != this &&
                !previousBitmap.isRecycled
        if (shouldRecyclePrevious) {
            previousBitmap!!.recycle()
        }
    }

    /**
     * 更新喜欢按钮状态
     */
    fun MediaItem.updateLikeState() {
        // The like control is hidden for type-zero items. The button is first set from
        // likeSongProcessor.isLiked; non-type-zero items then refresh it from loadLiked.
        binding.controlLayout.likeLayout.visibility = if (!isTypeZero()) View.VISIBLE else View.GONE
        val songId = parseIdFromMediaId()
        binding.controlLayout.ivLike.isSelected = likeSongProcessor.isLiked(songId)
        if (isTypeZero()) return
        // Seeded from the server's like state; shown while the episode is still the one that plays.
        lifecycleScope.launch {
            val liked = likeSongProcessor.loadLiked(songId)
            if (getPlayerService().playbackStateLiveData.value?.parseIdFromMediaId() == songId) {
                binding.controlLayout.ivLike.isSelected = liked
            }
        }
    }

    /**
     * 用于更新当前歌的进度
     */
    fun MediaItem.savePlaybackPosition(positionMs: Long) {
        // Stores the position in two places. It writes the position into the item's metadata and
        // gives the rebuilt item to the player through updateSong, and it writes it to
        // PlaybackPositionStore under mediaId.
        val metadataBuilder = mediaMetadata.buildUpon()
        metadataBuilder.setPlaybackPosition(positionMs)
        val metadata = metadataBuilder.build()
        val newItem = buildUpon().setMediaMetadata(metadata).build()
        getPlayerService().updateSong(newItem)

        // 记录超过 500 条时清理多余记录
        val all = PlaybackPositionStore.preferences.all
        // Pruning runs only when the store holds more than 500 entries. Entries are sorted by
        // their stored value, so those with the smallest positions go first. Values that are not
        // Long count as 0 and are removed before any real position.
        if (all.size > 500) {
            val entries = all.entries.mapNotNull { entry ->
                try {
                    entry.key to ((entry.value as? Long) ?: 0L)
                } catch (e: Exception) {
                    null
                }
            }.sortedBy { it.second }
            // For example, 503 entries give 3 removals. The new position is written afterwards,
            // outside this check.
            val removeCount = entries.size - 500
            if (removeCount > 0) {
                val keys = entries.take(removeCount).map { it.first }
                val editor = PlaybackPositionStore.preferences.edit()
                for (key in keys) {
                    editor.remove(key)
                }
                editor.apply()
            }
        }
        // The write happens after any pruning, so the entry just saved is never among the removed
        // ones.
        val editor = PlaybackPositionStore.preferences.edit()
        editor.putLong(mediaId, positionMs)
        editor.apply()
    }

    /**
     * 更新顶部和底部的渐变遮罩
     */
    fun updateBlurredBackground() {
        // Builds the top and bottom fade masks from a capture of flBackground. When layout is
        // still pending, the work is deferred to the next layout change of that view.
        val background = binding.flBackground
        if (background.isLaidOut && !background.isLayoutRequested) {
            if (!isFinishing && !isDestroyed) {
                // The capture is recycled in finally even if a mask step throws. applyFadeGradient
                // copies pixels into new bitmaps, so the masks stay valid after the capture is
                // recycled.
                val coverBitmap = ImageSaver.captureView(background)
                if (coverBitmap != null) {
                    try {
                        coverBitmap.applyFadeGradient(binding.ivTopFade, true)
                        coverBitmap.applyFadeGradient(binding.ivBottomFade, false)
                    } finally {
                        if (!coverBitmap.isRecycled) {
                            coverBitmap.recycle()
                        }
                    }
                }
            }
        } else {
            // Runs once, on the next layout of flBackground, repeating the same capture and mask
            // steps with the finishing and destroyed checks at that time.
            background.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself first, so later layout passes do not re-capture
                    // and replace the masks.
                    v.removeOnLayoutChangeListener(this)
                    if (!isFinishing && !isDestroyed) {
                        val coverBitmap = ImageSaver.captureView(v)
                        if (coverBitmap != null) {
                            try {
                                coverBitmap.applyFadeGradient(binding.ivTopFade, true)
                                coverBitmap.applyFadeGradient(binding.ivBottomFade, false)
                            } finally {
                                if (!coverBitmap.isRecycled) {
                                    coverBitmap.recycle()
                                }
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * Shared by every lyric source once a file exists. It clears the error state, loads the file
     * and then updates the mini lyric line for the current mode.
     */
    fun loadLrcFile(path: String) {
        val file = File(path)
        hasLrcError = false
        binding.tvLrcRetry.visibility = View.GONE
        binding.lrcView.loadLrc(file)
        // Posting runs the toggle after the current UI message has finished, using isCoverMode as
        // it is at that time.
        binding.lrcView.post {
            updateLrcToggle(isCoverMode)
        }
    }

    // 解析 LRC / SRT 歌词
    fun parseLyrics(content: String, format: LyricFormat): List<LrcLine> {
        // LRC lines are matched line by line. SRT blocks run from a "-->" time line to the next
        // blank line. Both results are sorted by time, and any other format throws
        // IllegalStateException.
        return when (format) {
            LyricFormat.LRC -> {
                val allLines = mutableListOf<LrcLine>()
                val reader = BufferedReader(StringReader(content))
                reader.forEachLine { line ->
                    // 简单的LRC解析
                    val lrcRegex = Regex("""\[(\d{2}):(\d{2})\.(\d{2,3})\](.*)""")
                    // Only a tag at the start of the line is used, because the regex begins with
                    // "[". Repeated time tags on one line yield a single entry whose text still
                    // holds the remaining tags.
                    val lrcMatch = lrcRegex.find(line, 0)
                    if (lrcMatch != null) {
                        val minutes = lrcMatch.groupValues[1].toInt()
                        val seconds = lrcMatch.groupValues[2].toInt()
                        val fraction = lrcMatch.groupValues[3]
                        // 两位小数表示百分之一秒
                        val millis = if (fraction.length == 2) fraction.toInt() * 10 else fraction.toInt()
                        val text = lrcMatch.groupValues[4].trim()
                        // Two fraction digits count as hundredths and three as milliseconds. For
                        // example, "[01:02.50]Hi" gives 62 500 ms, the same as "[01:02.500]Hi".
                        // Lines with empty text are skipped.
                        val timeMs = seconds * 1000L + minutes.toLong() * 60 * 1000 + millis
                        if (text.isNotEmpty()) {
                            allLines.add(LrcLine(timeMs, text))
                        }
                    }

                    // 备用LRC解析正则
                    val altRegex = Regex("""\[(\d{2}):(\d{2})\](.*)""")
                    // Covers tags without a fraction, such as "[01:02]Hi", which gives 62 000 ms.
                    // The first regex cannot match these, so no line is added twice.
                    val altMatch = altRegex.find(line, 0)
                    if (altMatch != null) {
                        val min = altMatch.groupValues[1].toInt()
                        val sec = altMatch.groupValues[2].toInt()
                        val txt = altMatch.groupValues[3].trim()
                        val ms = sec * 1000L + min.toLong() * 60 * 1000
                        if (txt.isNotEmpty()) {
                            allLines.add(LrcLine(ms, txt))
                        }
                    }

                    // 元数据
                    val metaRegex = Regex("""\[(ti|ar|al|by):(.*)\]""")
                    metaRegex.find(line, 0)

                    if (!line.isBlank()) {
                        Log.w(tag, "Unrecognized lrc line: $line")
                    }
                }

                // Sorted because tags in a file need not be in time order, while lrcView and
                // buildLrcText expect ascending times.
                allLines.sortedBy { it.timeMs }
            }

            // Relies on blank lines between cues. The cue number line before each time line
            // arrives while isReadingText is false, so it is dropped rather than added to the
            // text.
            LyricFormat.SRT -> {
                val allLines = mutableListOf<LrcLine>()
                val reader = BufferedReader(StringReader(content))
                var currentText = StringBuilder()
                var isReadingText = false
                var currentStartMs: Long = 0

                reader.forEachLine { line ->
                    // SRT 时间行: 00:00:00,000 --> 00:00:00,123
                    if (line.contains("-->")) {
                        val timeParts = line.split(" --> ")
                        if (timeParts.size >= 1) {
                            val startTime = timeParts[0]
                            // 转换为毫秒
                            val parts = startTime.split(":", ",", ".")
                            // Only the start time is used. Splitting on ":", "," and "." must give
                            // exactly four parts: "00:01:02,345 --> …" gives 62 345 ms. Any other
                            // shape, or a part that is not a number, sets the start to 0.
                            if (parts.size == 4) {
                                try {
                                    val hours = parts[0].toLong()
                                    val minutes = parts[1].toLong()
                                    val seconds = parts[2].toLong()
                                    val millis = parts[3].toLong()
                                    currentStartMs =
                                        (hours * 3600000 + minutes * 60000 + seconds * 1000 + millis)
                                } catch (e: Exception) {
                                    Log.e(tag, "Failed to parse SRT time: $startTime", e)
                                    currentStartMs = 0
                                }
                            } else {
                                currentStartMs = 0
                            }
                            // The next non-blank lines collect into one multi-line cue until a
                            // blank line closes it.
                            isReadingText = true
                        }
                    } else if (line.isBlank()) {
                        // 空行表示前一个字幕块结束
                        if (currentText.isNotEmpty() && isReadingText) {
                            // The cue is stored with its text trimmed, and the buffer and flag are
                            // reset so the next cue starts clean.
                            allLines.add(
                                LrcLine(
                                    currentStartMs,
                                    currentText.toString().trim()
                                )
                            )
                            currentText = StringBuilder()
                            isReadingText = false
                        }
                    } else if (isReadingText) {
                        // 如果是块内容，追加文本
                        if (currentText.isNotEmpty()) {
                            // Lines inside a cue are joined with "\n", keeping the cue's line
                            // breaks in one LrcLine.
                            currentText.append("\n")
                        }
                        currentText.append(line)
                    }
                }

                // 添加最后一个字幕块
                if (currentText.isNotEmpty() && isReadingText) {
                    allLines.add(LrcLine(currentStartMs, currentText.toString().trim()))
                }

                // The final cue is added above even without a trailing blank line, and the list is
                // then sorted by start time.
                allLines.sortedBy { it.timeMs }
            }

            else -> throw IllegalStateException("LyricContent format is invalid")
        }
    }

    companion object {
        /** Opens the player on the current queue (route /playing). */
        fun start(context: Context) {
            me.wcy.router.CRouter.with(context).url("/playing").start()
        }
    }

}
