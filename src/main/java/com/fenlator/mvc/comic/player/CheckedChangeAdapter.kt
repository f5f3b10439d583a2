/*
 * Adapts a (Boolean) -> Unit lambda to CompoundButton's checked-change listener and passes on only
 * the new checked state.
 */
package com.fenlator.mvc.comic.player

import android.widget.CompoundButton

private class CheckedChangeAdapter(
  private val listener: (Boolean) -> Unit,
) : CompoundButton.OnCheckedChangeListener {
  override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
    listener(isChecked)
  }
}
