/*
 * Toast helpers that show text in a custom layout at the center of the screen, plus tag-check
 * hooks with empty bodies. Both toast builders create a toast with empty text, swap in
 * toast_custom_layout and put the content in tvContent. They differ only in the context they use.
 */
package com.fenlator.ext

import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.fenlator.FmApp
import com.fenlator.R

/**
 * The body is empty, so calls have no effect.
 */
fun String.checkTagInfo() {

}

fun checkTagDebug(tag: String?) {

}

/**
 * JvmName keeps this extension from clashing on the JVM with checkTagDebug(String?), since both
 * would compile to a static method taking one String.
 */
@JvmName("checkTagDebugOnString")
fun String.checkTagDebug() = checkTagDebug(this)

fun Fragment.showToastInFragment(content : String ){
    // requireContext throws IllegalStateException when the fragment is not attached.
    val context = requireContext()
    val toast = Toast.makeText(context, "", Toast.LENGTH_SHORT)
    val inflate = View.inflate(context, R.layout.toast_custom_layout, null)
    val textView = inflate.findViewById<TextView>(R.id.tvContent)
    textView?.text = content
    toast?.setView(inflate)
    toast?.setGravity(Gravity.CENTER, 0, 0)
    toast?.show()
}

/**
 * Uses the app-wide FmApp.context, so it works without a fragment. Null content leaves the text
 * empty.
 */
fun showToast(content: String?) {
    val context = FmApp.context
    val toast = Toast.makeText(context, "", Toast.LENGTH_SHORT)
    val inflate = View.inflate(context, R.layout.toast_custom_layout, null)
    val textView = inflate.findViewById<TextView>(R.id.tvContent)
    textView?.text = content
    toast?.setView(inflate)
    toast?.setGravity(Gravity.CENTER, 0, 0)
    toast?.show()
}

/** The toast called on its text. */
@JvmName("showToastOnText")
fun String?.showToast() = com.fenlator.ext.showToast(this)
