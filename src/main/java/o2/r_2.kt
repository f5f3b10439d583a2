package o2

import android.content.res.Resources

/** dp to pixels with the display's density; the obfuscator had moved this helper here. */
object r_2 {
    @JvmStatic
    fun a(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}

val Float.dp: Int
    get() = r_2.a(this)
