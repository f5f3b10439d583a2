package com.fenlator.utils

import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata

// The media-item readers of MediaItemsKt in plain call form (the item or its metadata as argument).

fun parseIdFromMediaId(item: MediaItem): Long = item.parseIdFromMediaId()

fun getBusinessId(metadata: MediaMetadata): Long = metadata.getBusinessId()

fun isAllowPlay(metadata: MediaMetadata): Boolean = metadata.isAllowPlay()

fun isTrialStatus(metadata: MediaMetadata): Boolean = metadata.isTrialStatus()

fun getTryTime(metadata: MediaMetadata): Long = metadata.getTryTime()

fun getDuration(metadata: MediaMetadata): Long = metadata.getDuration()
