// Stand-in for android-common's image-loading extension (top.wangchenyan.common.ext): Glide loads the picture
// into the view, with the app's placeholder from CommonConfig and the request options the caller adds.
package top.wangchenyan.common.ext

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import top.wangchenyan.common.CommonApp

fun ImageView.loadImage(url: Any?, options: RequestOptions.() -> Unit = {}) {
    val requestOptions = RequestOptions()
    val placeholder = runCatching { CommonApp.config.imageLoaderConfig.placeholder }.getOrDefault(0)
    if (placeholder != 0) requestOptions.placeholder(placeholder).error(placeholder)
    requestOptions.options()
    Glide.with(this).load(url).apply(requestOptions).into(this)
}
