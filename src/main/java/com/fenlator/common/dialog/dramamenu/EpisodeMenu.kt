/*
 * Holds the host activity, the episode, and the menu rows' callbacks.
 */
package com.fenlator.common.dialog.dramamenu

import androidx.fragment.app.FragmentActivity
import app.model2.MediaChapterBean

class EpisodeMenu(val activity: FragmentActivity, val episodeData: MediaChapterBean) {
    val items = arrayListOf<DramaMenuCallback>()
}
