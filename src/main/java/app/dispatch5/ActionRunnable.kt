package app.dispatch5

import com.fenlator.mvp.model.bean.Banner
import com.fenlator.mvp.viewbinder.find.BannerBinder.BannerViewHolder

/**
 * Runs a deferred action, chosen by [kind], on [target] with [arg]. Kind 7: the banner [arg] shown
 * in the holder [target] gets its background colour painted behind the pager.
 */
class ActionRunnable(val target: Any?, val kind: Int, val arg: Any?) : Runnable {
    override fun run() {
        when (kind) {
            7 -> {
                val holder = target as BannerViewHolder
                val banner = arg as Banner
                holder.setBackgroundColorGradient(banner.bgColor ?: 0)
            }
        }
    }
}
