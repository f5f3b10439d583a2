/*
 * Lets the player screen read the views of the activity_playing binding, and of its control, title
 * and volume bindings, by role names. Many names are aliases of a single view, so changing what
 * one alias returns changes every alias of the same target. The properties that use findViewById
 * search the view tree on every read and keep nothing. A missing id, or a view of the wrong type,
 * fails only when that property is read. The last function maps a setter-style call onto the
 * artwork view's dynamicEnabled property.
 */
package com.fenlator.main.playing

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.fenlator.R
import com.fenlator.databinding.ActivityPlayingBinding
import com.fenlator.databinding.ActivityPlayingControlBinding
import com.fenlator.databinding.ActivityPlayingTitleBinding
import com.fenlator.databinding.ActivityPlayingVolumeBinding
import com.fenlator.main.playing.artwork.PlayerArtworkView

// The player screen and its listeners and collectors name the views of activity_playing by their
// roles; the binding names them by their layout ids. These are the role names, each the binding's
// view; the controls the binding has no field for are looked up by id.

val ActivityPlayingBinding.artworkView: PlayerArtworkView get() = artwork
/**
 * coverView and coverLayout are the same artwork view as artworkView, so visibility or listener
 * changes made through one show in the others.
 */
val ActivityPlayingBinding.coverView: PlayerArtworkView get() = artwork
val ActivityPlayingBinding.coverLayout: PlayerArtworkView get() = artwork
/**
 * The five names from here to playControl all return the one included control binding.
 */
val ActivityPlayingBinding.controlLayout: ActivityPlayingControlBinding get() = control
val ActivityPlayingBinding.controlBar: ActivityPlayingControlBinding get() = control
val ActivityPlayingBinding.controlPanel: ActivityPlayingControlBinding get() = control
val ActivityPlayingBinding.controls: ActivityPlayingControlBinding get() = control
val ActivityPlayingBinding.playControl: ActivityPlayingControlBinding get() = control
val ActivityPlayingBinding.titleBar: ActivityPlayingTitleBinding get() = media4Title
val ActivityPlayingBinding.songInfo: ActivityPlayingTitleBinding get() = media4Title
val ActivityPlayingBinding.volumeLayout: ActivityPlayingVolumeBinding get() = volume
/**
 * It has no declared type, so it takes whatever type the binding field has, and callers depend on
 * that.
 */
val ActivityPlayingBinding.lrcView get() = media4StatusLrc
val ActivityPlayingBinding.rootContainer: View get() = rootView
val ActivityPlayingBinding.contentLayout get() = mainPlaying
/**
 * This is looked up by id under rootView on each read, with no binding field behind it. If the id
 * is missing or names a view that is not a LinearLayout, the read fails.
 */
val ActivityPlayingBinding.lyricLayout: LinearLayout get() = rootView.findViewById(R.id.id_7f0a021a)
val ActivityPlayingBinding.tvCoverTab: TextView get() = media4TvTitle
val ActivityPlayingBinding.tvLyricTab: TextView get() = media4TvTitleSub
val ActivityPlayingBinding.tvLrcRetry: TextView get() = mediaCbCurrent
/**
 * tvSingleLrc and miniLrcView are both mediaCbTotal, so text set through one replaces text set
 * through the other.
 */
val ActivityPlayingBinding.tvSingleLrc: TextView get() = mediaCbTotal
val ActivityPlayingBinding.miniLrcView: TextView get() = mediaCbTotal
/**
 * ivBackground and backgroundImage are the same view.
 */
val ActivityPlayingBinding.ivBackground: ImageView get() = media4Cover
val ActivityPlayingBinding.backgroundImage: ImageView get() = media4Cover
val ActivityPlayingBinding.ivTopFade: ImageView get() = media4InfoIvShare
val ActivityPlayingBinding.ivBottomFade: ImageView get() = media4More
val ActivityPlayingBinding.flBackground get() = frameLayout

val ActivityPlayingTitleBinding.ivBack: ImageView get() = mediaIcon
val ActivityPlayingTitleBinding.tvTitle: TextView get() = TvTitle
val ActivityPlayingTitleBinding.tvArtist: TextView get() = tvTitleSub
/**
 * The trial label is the binding's llFMRadio field, typed here as TextView.
 */
val ActivityPlayingTitleBinding.tvTrial: TextView get() = llFMRadio

val ActivityPlayingVolumeBinding.sbVolume get() = vbSeekBar

/**
 * flPlay and ivPlay are the same toggle view, typed only as View.
 */
val ActivityPlayingControlBinding.flPlay: View get() = mediaBtnToggle
val ActivityPlayingControlBinding.ivPlay: View get() = mediaBtnToggle
val ActivityPlayingControlBinding.ivPrev: View get() = mediaBtnPrev
/**
 * mediaBtnMode is cast on each read, and a view that is not an ImageView throws.
 */
val ActivityPlayingControlBinding.ivMode: ImageView get() = mediaBtnMode as ImageView
val ActivityPlayingControlBinding.ivNext: ImageView get() = mediaIvNext
val ActivityPlayingControlBinding.ivLike: ImageView get() = mediaIvStar
val ActivityPlayingControlBinding.ivPlaylist: ImageView get() = mediaIvStatusList
val ActivityPlayingControlBinding.likeLayout: LinearLayout get() = rc_lyric2
val ActivityPlayingControlBinding.pbLoading get() = startPlaying
/**
 * sbProgress and seekBar return the same seek bar.
 */
val ActivityPlayingControlBinding.sbProgress get() = trialSeekBar
val ActivityPlayingControlBinding.seekBar get() = trialSeekBar
val ActivityPlayingControlBinding.tvTotalTime: TextView get() = tvTotal
val ActivityPlayingControlBinding.tvCurrentTime: TextView get() = tvCurrent
/**
 * From here on, the controls have no binding field and are found by id under the control binding's
 * root. A missing id surfaces as a failure where the property is read.
 */
val ActivityPlayingControlBinding.ivDanmaku: ImageView get() = root.findViewById(R.id.iv_danmaku)
/**
 * Reading danmakuButton goes through ivDanmaku, so it repeats the id lookup.
 */
val ActivityPlayingControlBinding.danmakuButton: ImageView get() = ivDanmaku
val ActivityPlayingControlBinding.ivShare: ImageView get() = root.findViewById(R.id.iv_share)
val ActivityPlayingControlBinding.shareButton: ImageView get() = ivShare
val ActivityPlayingControlBinding.ivArtworkSkin: ImageView get() = root.findViewById(R.id.iv_artwork_skin)
val ActivityPlayingControlBinding.ivComment: ImageView get() = root.findViewById(R.id.iv_comment)
val ActivityPlayingControlBinding.ivDownload: ImageView get() = root.findViewById(R.id.iv_download)
val ActivityPlayingControlBinding.ivInfo: ImageView get() = root.findViewById(R.id.iv_info)
val ActivityPlayingControlBinding.ivMore: ImageView get() = root.findViewById(R.id.iv_more)
val ActivityPlayingControlBinding.ivSpeed: ImageView get() = root.findViewById(R.id.iv_speed)
val ActivityPlayingControlBinding.ivTimer: ImageView get() = root.findViewById(R.id.iv_timer)
val ActivityPlayingControlBinding.tvSpeed: TextView get() = root.findViewById(R.id.tv_speed)
val ActivityPlayingControlBinding.tvSleepTimer: TextView get() = root.findViewById(R.id.tv_sleep_timer)

/** The dynamic-artwork switch under the setter name the screen calls. */
fun PlayerArtworkView.setDynamicEnabled(enabled: Boolean) {
    // Only the flag is set; any redraw is up to PlayerArtworkView.
    dynamicEnabled = enabled
}
