/*
 * Long-press listener that forwards the row position to the chapter adapter's onChapterLongClick
 * and always consumes the event.
 */
package com.fenlator.mvc.comic.player

import android.view.View

/**
 * 章节选择弹层内，把长按事件转发给章节长按回调。
 */
internal class OptionLongClickListener(
  private val owner: ComicPlayerFragment.ChapterAdapter,
  private val position: Int,
) : View.OnLongClickListener {
  override fun onLongClick(view: View): Boolean {
    owner.onChapterLongClick(position)
    return true
  }
}
