package com.fenlator.mvc.feed.v3

import androidx.lifecycle.LiveData
import androidx.media3.common.MediaItem
import com.fenlator.service.PlayerController
import com.fenlator.service.PlayerState
import kotlinx.coroutines.flow.StateFlow

// The player as the feed page's playback listeners read it (FeedV3Fragment.viewModel).

internal fun PlayerController.playbackSpeed(): StateFlow<Float> = playbackSpeedFlow

internal fun PlayerController.playerState(): StateFlow<PlayerState> = stateFlow

internal fun PlayerController.playbackProgress(): StateFlow<Long> = positionFlow

internal fun PlayerController.playingSong(): LiveData<MediaItem?> = playbackStateLiveData

/** The trial limit of the card playing, in ms; 0 lets the player take it from the item. */
internal fun PlayerController.setTryTime(tryTimeMs: Long) = setTrialEnd(tryTimeMs)
