/*
 * Shows each emitted list of hot keywords as tags in the fragment's flow layout. Every emission
 * installs a fresh HotTagAdapter over that list, replacing the previous adapter. The layout then
 * asks the adapter for one view per position, and each view is an inflated, padded text view
 * colored by its position.
 */
package com.fenlator.mvc.search

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.fenlator.R
import com.fenlator.ext.checkTagDebug
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import android.content.res.Resources
import kotlinx.coroutines.flow.FlowCollector
import model.KeywordList

/**
 * HotSearchApplier 热门搜索的回调处理.
 */
internal class HotSearchApplier(private val fragment: SearchFragment) : FlowCollector<List<KeywordList>> {

    override suspend fun emit(value: List<KeywordList>) {
        checkTagDebug(fragment.logTag)
        fragment.binding.tagFlowLayout.adapter = HotTagAdapter(value, fragment)
    }

    /**
     * HotTagAdapter 热门搜索的适配器.
     */
    class HotTagAdapter(private val keywords: List<KeywordList>, private val fragment: SearchFragment) : TagAdapter<KeywordList>(keywords) {

        override fun getItem(i: Int): KeywordList? {
            // Out-of-range indexes yield null instead of throwing, so getView may receive a null
            // item, which leaves the tag text empty.
            return keywords.getOrNull(i)
        }

        override fun getView(parent: FlowLayout, position: Int, item: KeywordList?): View {
            val item2 = item
            // Passing the tag layout with attachToRoot false applies its layout params while leaving the
            // layout to add the view.
            val tv = LayoutInflater.from(parent.context).inflate(R.layout.item_tag_search, fragment.binding.tagFlowLayout, false) as TextView
            // 10dp 转换为像素
            val pxPadding = (Resources.getSystem().displayMetrics.density * 10.0f + 0.5f).toInt()
            // Density comes from the system resources, not the parent's context; at density 2.0,
            // 10 * 2.0 + 0.5 truncates to 20 px on every side.
            tv.setPadding(pxPadding, pxPadding, pxPadding, pxPadding)
            tv.text = item2?.keyword

            // 通过 position%3 取余数的方式, 动态计算 Tagview 的颜色代码.
            tv.setTextColor(
                when (position % 3) {
                    // Colors cycle every three positions: 0, 3 and 6 take the else color, 1 and 4
                    // this one, and 2 and 5 the next.
                    1 -> ContextCompat.getColor(tv.context, R.color.color_73d863)
                    2 -> ContextCompat.getColor(tv.context, R.color.color_d63100)
                    else -> ContextCompat.getColor(tv.context, R.color.color_d6993d)
                }
            )
            return tv
        }
    }

}
