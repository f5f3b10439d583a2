package com.fenlator.mvc.drama.home

import android.view.View
import com.fenlator.mvp.model.bean.Banner
import com.fenlator.mvp.viewbinder.find.BannerBinder
import com.zhpan.bannerview.BannerViewPager

/**
 * The banner page-click listener of the drama home and of BannerBinder: kind 0 hands the click to
 * DramaFragmentV2, kind 1 to the binder's click listener. (The class had also absorbed the
 * banner and media-session libraries' own internal callbacks, which the libraries keep for
 * themselves.)
 */
class DramaListener : BannerViewPager.b_2 {
    val target: Any
    val data: Any
    val kind: Int

    constructor(target: Any, kind: Int, data: Any) {
        this.kind = kind
        this.target = target
        this.data = data
    }

    /**
     * The banner constructor sets kind 1, so d dispatches to the binder's click listener.
     */
    constructor(data: ArrayList<*>, target: BannerBinder) {
        kind = 1
        this.data = data
        this.target = target
    }

    override fun d(i: Int, view: View?): Unit {
        when (kind) {
            0 -> DramaFragmentV2.forwardItemClick(target as DramaFragmentV2, data as ArrayList<*>, view, i)
            else -> {
                val list = data as ArrayList<*>
                target as BannerBinder
                // Positions outside the list are ignored instead of throwing.
                if (i in list.indices) {
                    val item = list.get(i) as Banner
                    target.clickListener.invoke(item)
                }
            }
        }
    }
}
