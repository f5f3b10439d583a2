// Stand-in for android-common's span helpers (top.wangchenyan.common.widget): appends coloured, bold or clickable text.
package top.wangchenyan.common.widget

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View

fun SpannableStringBuilder.append(
    text: CharSequence,
    color: Int? = null,
    bold: Boolean = false,
    onClick: ((View) -> Unit)? = null,
): SpannableStringBuilder {
    val start = length
    append(text)
    val end = length
    if (color != null) setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    if (bold) setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    if (onClick != null) {
        setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick(widget)

            override fun updateDrawState(ds: TextPaint) {
                if (color != null) ds.color = color
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return this
}

/** Appends [text] in [color]. */
fun SpannableStringBuilder.a(text: CharSequence, color: Int): SpannableStringBuilder = append(text, color)

/** android-common's span helper object, with its appendStyle as a static call. */
object CustomSpan {
    @JvmStatic
    fun appendStyle(builder: SpannableStringBuilder, text: CharSequence, color: Int): SpannableStringBuilder =
        builder.append(text, color)

    /** The last argument is the callers' default-argument mask and is not used. */
    @JvmStatic
    fun appendStyle(builder: SpannableStringBuilder, text: CharSequence, color: Int?, bold: Boolean, onClick: ((View) -> Unit)?, mask: Int): SpannableStringBuilder =
        builder.append(text, color, bold, onClick)
}
