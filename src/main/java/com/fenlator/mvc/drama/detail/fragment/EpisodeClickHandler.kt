/*
 * Click action that plays one episode together with a play list.
 */
package com.fenlator.mvc.drama.detail.fragment

import android.view.View
import app.model2.MediaChapterBean

internal class EpisodeClickHandler(
    private val fragment: DramaEpisodeListFragment,
    private val item: MediaChapterBean,
    private val position: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Prefers the adapter's current items; only an empty adapter falls back to the view
        // model's song list, which may itself be null.
        val list = this.fragment.adapter.items.takeIf { it.isNotEmpty() }
            ?: this.fragment.viewModel.songList.value
        this.fragment.playWithList(this.item, this.position, list)
    }
}
