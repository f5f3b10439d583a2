/*
 * Toggles secondEdit's cursor visibility as focus changes and may flag seek results that already
 * exist.
 */
package com.fenlator.mvc.search

import android.view.View

/**
 * 搜索框焦点监听。
 *
 * 负责控制光标显示，并在输入框有内容且已有搜索结果时更新结果状态。
 */
internal class SearchFocusListener(
    private val fragment: SearchFragment,
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            fragment.titleBinding.secondEdit.isCursorVisible = true
            // Text made only of whitespace counts as empty, so "  " leaves hasSeekResults
            // unchanged.
            if (fragment.titleBinding.secondEdit.text?.toString()?.trim().orEmpty().isNotEmpty()) {
                with(fragment.viewModel) {
                    if (seekResultsState.value.isNotEmpty()) {
                        hasSeekResults.value = true
                    }
                }
            }
        } else if (fragment.hasKeyword && fragment.titleBinding.secondEdit.text.isNullOrEmpty()) {
            fragment.titleBinding.secondEdit.isCursorVisible = false
        }
    }
}
