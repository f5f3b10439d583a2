/*
 * Handles two kinds of touch, chosen by type. With 0, target is a SearchFragment and taps on the
 * edit text's end clear icon are handled. With any other value, target is a tab view holder, and
 * the parent is kept from intercepting while a press lasts.
 */
package com.fenlator.mvc.search

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.blankj.utilcode.util.KeyboardUtils
import com.fenlator.mvp.viewbinder.find.RecommendTabsBinder
import com.blankj.utilcode.util.Utils

/**
 * 搜索相关触摸监听器集合。
 *
 * - 输入框上的清除图标触摸事件
 * - 发现页 Tab 的父容器滑动控制
 */
internal class SearchTouchListener(
    private val type: Int,
    private val target: Any,
) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return when (type) {
            0 -> {
                val fragment = target as SearchFragment
                if (event.action == MotionEvent.ACTION_UP) {
                    val editText = v as EditText
                    // Relative drawables come in the order start, top, end, bottom, so index 2 is
                    // the end icon.
                    val drawableEnd = editText.compoundDrawablesRelative[2]
                    // The hit area is the end padding. In LTR, with a width of 600 and a
                    // compoundPaddingEnd of 80, x >= 520 hits. In RTL, x <= 80 hits.
                    if (drawableEnd != null && (if (editText.layoutDirection == View.LAYOUT_DIRECTION_RTL) event.x <= editText.compoundPaddingEnd else event.x >= editText.width - editText.compoundPaddingEnd)) {
                        // Read before clearing, because the branches below depend on whether a
                        // keyword had been set.
                        val hasKeyword = fragment.hasKeyword
                        editText.text.clear()
                        fragment.updateClearIcon(false)
                        // With a keyword active, clearing hides the cursor and resets the flag.
                        // Otherwise the soft keyboard is toggled to show when it is hidden.
                        if (hasKeyword) {
                            editText.isCursorVisible = false
                            fragment.hasKeyword = false
                        } else if (!KeyboardUtils.isSoftInputVisible(fragment.requireActivity())) {
                            (Utils.getApp().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)
                                ?.toggleSoftInput(0, 0)
                        }
                        editText.requestFocus()
                        return true
                    }
                }
                false
            }

            else -> {
                val viewHolder = target as RecommendTabsBinder.TabViewHolder
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // 按下时禁止父容器拦截触摸，抬起或取消时恢复。
                        viewHolder.itemView.parent.requestDisallowInterceptTouchEvent(true)
                    }

                    MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                        viewHolder.itemView.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
                // Returning false lets the view still process the event itself.
                false
            }
        }
    }
}
