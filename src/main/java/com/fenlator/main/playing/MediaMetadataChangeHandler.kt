/*
 * Refreshes the playing screen each time a current media item, or null, is published. For a song
 * it clears stale sync values, rebuilds trial state from the metadata and sizes the seek bar. It
 * may launch a job that resolves the full trial duration, then passes the trial end to the
 * controller. After that it refreshes titles, artwork style, seek progress, background, cover,
 * lyrics, artwork animation, play state and like state. shownMediaId is the only state the class
 * keeps, and it decides whether the paywall guards are cleared.
 */
package com.fenlator.main.playing

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.fenlator.ext.checkTagDebug
import com.fenlator.service.PlayerController
import com.fenlator.service.PlayerState
import com.fenlator.utils.getBaseCover
import com.fenlator.utils.getBusinessId
import com.fenlator.utils.getBusinessType
import com.fenlator.utils.getDuration
import com.fenlator.utils.getTryTime
import com.fenlator.utils.isAllowPlay
import com.fenlator.utils.isTrialStatus
import com.fenlator.utils.isTypeZero
import com.fenlator.utils.parseIdFromMediaId
import app.imageurl.withWidth
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import app.prefs.AppSettings
import app.tasks.ArtworkSkin
import image.BitmapTarget
import common.result.CommonResult
import android.graphics.Bitmap
import androidx.media3.common.MediaItem
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy

/**
 * As a (MediaItem?) -> Unit, an instance can be handed straight to whatever publishes the current
 * item.
 */
class MediaMetadataChangeHandler(
    private val activity: PlayingActivity,
    private val playerController: PlayerController
) : (MediaItem?) -> Unit {
    /**
     * Null until the first song, so the first call always counts as a song change.
     */
    private var shownMediaId: String? = null

    override fun invoke(song: MediaItem?) {
        // A null song closes the player screen, unless the controller is still preparing the one it sets next.
        if (song == null) {
            if (playerController.stateFlow.value != PlayerState.Preparing) activity.finish()
        } else {
            val songId = song.parseIdFromMediaId()
            // When lastCheckMs differs from the song id, both it and lastSyncMs go to 0, so a
            // synced duration is only reused for the song it was recorded for.
            if (activity.lastCheckMs != songId) {
                activity.lastCheckMs = 0
                activity.lastSyncMs = 0
            }

            val mediaId = song.parseIdFromMediaId()
            val metadata = song.mediaMetadata
            val businessId = metadata.getBusinessId()
            val businessType = metadata.getBusinessType()

            activity.tag.checkTagDebug(
                "mediaId: $mediaId, " +
                        "businessId: $businessId, " +
                        "businessType: $businessType"
            )

            // Trial state is reset on every metadata change. It is rebuilt below only for songs
            // that are not allowed to play. The paywall's guards are cleared only for another song:
            // the current one is published again when only its saved position changes.
            val songChanged = song.mediaId != shownMediaId
            shownMediaId = song.mediaId
            activity.apply {
                if (songChanged) {
                    isPopupShowing = false
                    isTrialPaused = false
                }
                isTrialMode = false
                resumePositionMs = 0
            }

            if (!metadata.isAllowPlay()) {
                val tryTime = metadata.getTryTime()
                // A try time of 0 or less gives 0.
                activity.resumePositionMs = tryTime.takeIf { it > 0 } ?: 0L
                activity.isTrialMode = metadata.isTrialStatus()

                // Example: a trial song with tryTime 0 and a player duration of 180000 gets
                // resumePositionMs 180000. If the player has no duration yet, the value stays 0.
                if (activity.isTrialMode && activity.resumePositionMs <= 0L) {
                    val playerDuration = playerController.durationFlow.value.takeIf { it > 0L }
                    activity.resumePositionMs = playerDuration ?: 0L
                }

                activity.tag.checkTagDebug(
                    "isTrialMode: ${activity.isTrialMode}, " +
                            "resumePositionMs: ${activity.resumePositionMs}"
                )
            }

            activity.binding.songInfo.tvTrial.visibility = if (activity.isTrialMode) View.VISIBLE else View.GONE

            // lastSyncMs counts only when it was recorded for this song and is positive.
            val syncOrNull = activity.lastSyncMs.takeIf {
                activity.lastCheckMs == songId && it > 0L
            }

            // Example: a metadata duration of 200000 and a sync of 215000 give 215000. If both are
            // 0, the fallback below applies.
            val duration = maxOf(metadata.getDuration(), syncOrNull ?: 0L)
            // Falls back to five minutes when no duration is known.
            val durationMs = duration.takeIf { it > 0L } ?: 300_000L
            activity.tag.checkTagDebug("totalDuration: $durationMs")
            activity.updateSeekBar(durationMs)

            // A full-duration lookup is needed when the trial end is unknown or is not before the
            // known duration. Example: end 300000 with duration 300000.
            if (activity.isTrialMode && (
                        activity.resumePositionMs <= 0L || durationMs <= activity.resumePositionMs)
            ) {
                val businessId = metadata.getBusinessId()

                // No lookup is started unless both ids are positive.
                if (businessId > 0L && mediaId > 0L) {
                    // The older job is cancelled before the new one is stored, so pendingLoadJob
                    // holds at most the newest lookup.
                    activity.pendingLoadJob?.cancel()
                    activity.pendingLoadJob =
                        activity.lifecycleScope.launch {
                            activity.resolveTrialFullDurationIfNeeded(
                                song, mediaId, businessId, durationMs
                            )
                        }
                }
            }

            // resumePositionMs is 0 unless trial handling set it above; it is the song's trial end, applied again on
            // each publish (the player sets the end from the episode's whole length when it moves onto it).
            playerController.setTrialEnd(activity.resumePositionMs)
            activity.binding.songInfo.tvTitle.text = metadata.albumTitle?.toString() ?: ""
            activity.binding.songInfo.tvArtist.text = metadata.title?.toString() ?: ""

            // skin is passed to ArtworkSkin.fromKey as the second argument, next to the stored
            // setting for VIP-only or regular songs.
            val skin = if (with(activity) { song.isVipOnlySong() }) {
                ArtworkSkin.DreamPoster
            } else {
                ArtworkSkin.ClassicVinyl
            }
            activity.setArtworkStyle(
                ArtworkSkin.fromKey(
                    if (with(activity) { song.isVipOnlySong() }) {
                        AppSettings.playerDramaArtworkSkin
                    } else {
                        AppSettings.playerMusicArtworkSkin
                    }, skin
                )
            )

            activity.binding.controls.seekBar.apply {
                progress = playerController.positionFlow.value.toInt()
                secondaryProgress = 0
            }

            activity.updateBlurredBackground()

            val baseCover = metadata.getBaseCover()
            // Type-zero songs load the stored cover URL as it is. Other songs pass it through
            // withWidth with 800. A missing cover gives an empty URL.
            val coverUrl = if (song.isTypeZero()) {
                baseCover ?: ""
            } else {
                baseCover?.let { withWidth(800, it) } ?: ""
            }
            // The Ref holder wraps CoverBitmapCallback, and BitmapTarget receives the holder
            // rather than the callback itself.
            val callback = Ref.ObjectRef<((CommonResult<Bitmap>) -> Unit)?>().apply {
                element = CoverBitmapCallback(activity)
            }

            val app = top.wangchenyan.common.CommonApp.a()
            val request = Glide.with(app).asBitmap().load(coverUrl)
            // The bitmap is limited to 2048 by 2048 and downsampled with FIT_CENTER, which keeps
            // its aspect ratio.
            request.override(2048, 2048)
                .downsample(DownsampleStrategy.FIT_CENTER)
                .into(BitmapTarget(callback))

            activity.updateLrc(song)
            // The artwork starts out stopped for this item: playing is off, the cover is reset and
            // the poster animation is cancelled at progress 0. updatePlayState below then applies
            // the controller's actual state.
            activity.binding.artworkView.apply {
                playing = false
                albumCoverView.reset()
                posterView.apply {
                    shouldAnimate = false
                    animator.cancel()
                    progress = 0.0f
                    invalidate()
                }
            }

            activity.updatePlayState(playerController.stateFlow.value)
            with(activity) { song.updateLikeState() }
        }
    }
}
