/*
 * Records the tapped chip's chunk index on the fragment's currentChunk, then loads that 50-item
 * page into the list.
 */
package com.fenlator.main.playlist

import android.view.View

/** 分页按钮点击：切换到对应分页 */
class ChunkClickListener(private val fragment: CurrentPlaylistFragment, private val chunkIndex: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.currentChunk = chunkIndex; fragment.loadChunk(chunkIndex)
    }
}
