package com.fenlator.service

import androidx.lifecycle.Observer
import androidx.media3.common.MediaItem

/** Follows the current song for the callbacks in [observers]; the controller clears them on release. */
class SessionObserver : Observer<MediaItem?> {
    val observers = LinkedHashSet<(MediaItem?) -> Unit>()

    override fun onChanged(value: MediaItem?) {
        observers.toList().forEach { it(value) }
    }
}
