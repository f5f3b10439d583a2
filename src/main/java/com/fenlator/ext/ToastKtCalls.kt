package com.fenlator.ext

import androidx.fragment.app.Fragment

/**
 * The helpers of ToastKt.kt under the class name their callers write (ToastKt.checkTagDebug(tag),
 * ToastKt.showToastInFragment(fragment, text)); each runs the top-level function of that file.
 */
object ToastKt {
    @JvmStatic
    fun checkTagDebug(tag: String?) = com.fenlator.ext.checkTagDebug(tag)

    @JvmStatic
    fun checkTagInfo(tag: String?) = com.fenlator.ext.checkTagInfo(tag)

    @JvmStatic
    fun showToastInFragment(fragment: Fragment, content: String) = fragment.showToastInFragment(content)
}
