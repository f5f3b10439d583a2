/*
 * Routes the keyboard's search key through searchButton's click handler.
 */
package com.fenlator.mvc.search

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

/**
 * 监听键盘搜索动作。
 *
 * 用户在键盘上点击搜索时，转发到搜索按钮点击逻辑上。
 */
internal class SearchEditorActionListener(
    private val fragment: SearchFragment,
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Only IME_ACTION_SEARCH is marked as handled; every other action returns false and keeps
        // its default handling.
        return if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            fragment.searchButton.performClick()
            true
        } else {
            false
        }
    }
}
