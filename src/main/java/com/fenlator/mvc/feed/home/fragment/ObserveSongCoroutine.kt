/*
 * Registers SongChangeHandler for playback item changes, bound to the host activity's lifecycle.
 */
package com.fenlator.mvc.feed.home.fragment

import androidx.lifecycle.Observer

private fun FeedChildFragment.observeSong() {
    playerController.playbackStateLiveData.observe(
        requireActivity(),
        Observer(SongChangeHandler(this))
    )
}
