/*
 * Handles touches on the member search field by clearing it when a finger lifts over the end icon.
 * It then hides the icon through the fragment and brings up the soft keyboard if it is hidden. It
 * also focuses the field and consumes the event. Every other touch returns false, so the EditText
 * handles it as usual.
 */
package com.fenlator.mvc.member.home

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import com.blankj.utilcode.util.Utils

import com.blankj.utilcode.util.KeyboardUtils

class SearchClearTouchListener(val fragment: MemberHomeFragment) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        fragment.run {
            if (event.action == MotionEvent.ACTION_UP) {
                // The cast requires this listener to be attached only to an EditText.
                val editText = v as EditText
                // Index 2 of the relative drawables is the end drawable, which is set only while
                // the clear icon is shown.
                val drawableEnd = editText.compoundDrawablesRelative[2]
                // If right is 1000 and compoundPaddingEnd is 80, rawX must be at least 920.
                if (drawableEnd != null && event.rawX >= (editText.right - editText.compoundPaddingEnd)) {
                    editText.text.clear()
                    setClearVisible(false)
                    val activity = requireActivity()
                    // Bring the keyboard up if it is not showing yet
                    if (!KeyboardUtils.isSoftInputVisible(activity)) {
                        val inputManager =
                            Utils.getApp().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                        inputManager?.toggleSoftInput(0, 0)
                    }
                    editText.requestFocus()
                    // Returning true consumes this touch, so the EditText does not also process
                    // it.
                    return true
                }
            }
        }
        return false
    }

}
