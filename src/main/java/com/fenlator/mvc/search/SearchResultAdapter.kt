/*
 * Binds search-result rows: each item is cast to SeekSearchInfoBean, its cover is loaded with
 * Glide, a type tag gets a text and a color chosen by businessType, and the name is shown with the
 * shared keyword highlighted.
 */
package com.fenlator.mvc.search

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlator.R
import com.fenlator.utils.RoundedCornersTransform
import com.blankj.utilcode.util.SizeUtils
import androidx.core.content.ContextCompat
import listeners.BaseAdapter
import app.menu.SeekSearchInfoBean
import app.text.TextFormatter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class SearchResultAdapter : BaseAdapter<Any, BaseViewHolder>(R.layout.adapter_seek_search_item, 0) {

    /**
     * This is read on every bind, so the owner must set it before the list refreshes; rows bound
     * earlier keep the old highlight until rebound.
     */
    var keyword: String = ""

    init {
        addChildClickViewIds(2131363520, R.id.tv_business_type, R.id.tv_business_name)
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        // Any item of another type throws ClassCastException here.
        val bean = item as SeekSearchInfoBean

        // 封面
        Glide.with(holder.getView<ImageView>(R.id.iv_cover))
            .load(bean.coverImgUrl)
            .apply(RequestOptions().also(RoundedCornersTransform(SizeUtils.dp2px(6f))))
            .into(holder.getView<ImageView>(R.id.iv_cover))

        // 业务类型标签
        holder.getView<TextView>(R.id.tv_business_type).apply {
            // businessType 2 maps to seek_business_qa, 3 to seek_business_hc and any other value
            // to seek_business_yj; the color below uses the same split, so type 3 shows the hc
            // text in seek_tag_orange.
            setText(
                context.getString(
                    when (bean.businessType) {
                        2 -> R.string.seek_business_qa
                        3 -> R.string.seek_business_hc
                        else -> R.string.seek_business_yj
                    }
                )
            )
            setTextColor(
                ContextCompat.getColor(context,
                    when (bean.businessType) {
                        2 -> R.color.seek_tag_green
                        3 -> R.color.seek_tag_orange
                        else -> R.color.seek_tag_blue
                    }
                )
            )
        }

        // 高亮关键词
        holder.getView<TextView>(R.id.tv_business_name).apply {
            // The name is set before highlighting so the highlight applies to this row's text, not
            // a recycled row's.
            setText(bean.businessName)
            TextFormatter.highlightText(this, keyword, ContextCompat.getColor(context, R.color.orange_main_color))
        }
    }
}
