package androidx.work.impl

import android.content.res.Resources
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * App helpers that the obfuscator moved into this package, written from their callers: avatar
 * loading, dp to pixels, and the real position of a looping banner page.
 */
object H_2 {
    /** Loads [url] into [view], or [defaultUrl] when there is none; [error] shows while loading and on failure. */
    @JvmStatic
    fun y(view: ImageView, url: String?, defaultUrl: String?, error: Int) {
        Glide.with(view)
            .load(if (url.isNullOrEmpty()) defaultUrl else url)
            .placeholder(error)
            .error(error)
            .into(view)
    }

    @JvmStatic
    fun e(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun k(position: Int, count: Int): Int = if (count == 0) 0 else (position + count) % count
}
