/*
 * Dialog click listener in which item 0 sends firstItems and item 1 sends secondItems to
 * showBatchDownloadDialog; any other index does nothing.
 */
package com.fenlator.mvc.comic.player

import android.content.DialogInterface
import app.model4.DetailChapterItem

/**
 * 按所选项把对应的章节列表交给批量缓存。
 */
internal class ChoiceClickListener(
  private val player: ComicPlayerFragment,
  private val firstItems: ArrayList<Long>,
  private val secondItems: ArrayList<Long>,
) : DialogInterface.OnClickListener {
  override fun onClick(di: DialogInterface, i: Int) = when (i) {
    0 -> player.showBatchDownloadDialog(firstItems)
    1 -> player.showBatchDownloadDialog(secondItems)
    else -> Unit
  }
}
