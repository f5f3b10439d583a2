/*
 * View.OnClickListener that ignores the clicked view and runs the given action for any kind value.
 */
package com.fenlator.mvc.comic.player

import android.view.View

/**
 * 将视图点击事件桥接到 Fragment 内的无参操作。
 */
internal class ClickAdapter(
  private val action: () -> Unit,
  private val kind: Int,
) : View.OnClickListener {
  override fun onClick(view: View) = when (kind) {
    0 -> action()
    else -> action()
  }
}
