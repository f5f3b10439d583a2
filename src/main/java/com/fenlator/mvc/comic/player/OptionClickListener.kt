package com.fenlator.mvc.comic.player

import android.app.AlertDialog
import android.view.View

/**
 * 章节选择弹层内，把点击事件连同弹窗转发给章节点击回调。
 */
internal class OptionClickListener(
  private val owner: ComicPlayerFragment.ChapterAdapter,
  private val position: Int,
) : View.OnClickListener {
  override fun onClick(view: View) {
    // The row's chapter opens through the catalog's click callback.
    owner.onChapterClick(position)
  }
}
