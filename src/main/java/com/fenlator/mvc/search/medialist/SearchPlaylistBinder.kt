/*
 * Binds one media item into a search-result row: a Glide-loaded cover with rounded corners, the
 * name with the current keywords colored, a subtitle, an optional level label and a key-info line.
 * The mutable fields keywords and defaultType are read on each bind, so changing them affects only
 * rows bound afterwards. bind derives a business type from the item's own 1..3 value, falling back
 * to defaultType's, and that type drives the label, its color, the count text and the
 * episode-status wording. resolvePoints supplies the episode number used in that wording.
 */
package com.fenlator.mvc.search.medialist

import recycler.ItemBinder
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.View
import androidx.core.content.ContextCompat
import app.model2.MediaBean
import com.fenlator.R
import com.fenlator.databinding.ItemSearchPlaylistBinding
import com.fenlator.utils.RoundedCornersTransform
import ext.getContext
import format.CountFormatter
import app.text.TextFormatter
import top.wangchenyan.common.widget.a
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * 外部搜索内容（播单）列表项 binder
 *
 * 布局：封面 + 内容标题（关键词染色）+ 内容简介/标签
 */
class SearchPlaylistBinder(private val listener: ItemClickHandler) :
    ItemBinder<MediaBean, ItemSearchPlaylistBinding>() {

    /** 当前搜索关键词，用于染色高亮 */
    var keywords: String = ""

    /** 业务类型提示，优先使用实体上的 businessType */
    var defaultType: Int? = null

    override fun bind(viewBinding: ItemSearchPlaylistBinding, item: MediaBean, position: Int) {
        // A tap anywhere on the row passes the bound item to the handler.
        viewBinding.root.setOnClickListener { listener.invoke(item) }

        Glide.with(viewBinding.coverImage)
            .load(item.getDisplayCoverUrl())
            .apply(RequestOptions().also(RoundedCornersTransform(SizeUtils.dp2px(4f))))
            .into(viewBinding.coverImage)

        val context = viewBinding.getContext()

        // A null name leaves the text null; highlightKeywords decides the coloring.
        viewBinding.extraText.text =
            item.getName()?.highlightKeywords(keywords, context)

        // 简介：优先 synopsis；为空时回退显示前两个性质标签
        val displaySubtitle = item.getSynopsis()?.takeIf { it.isNotBlank() }
            ?: item.getLabelList().take(2).joinToString(" · ")
        viewBinding.subtitleText.text = displaySubtitle

        // 业务类型优先使用实体字段；否则取全局提示
        val businessType = (item.getBusinessType()?.takeIf { it in 1..3 })
            ?: (defaultType?.takeIf { it in 1..3 })
        // defaultType 为 0 时，判定出具体类型才展示等级标签
        val showLevelLabel = when {
            // Only the defaultType 0 case can show the label. Because 0 is outside 1..3, the
            // fallback gives null, so the label shows only when the item itself carries type 1, 2
            // or 3.
            defaultType == 0 -> businessType != null
            else -> false
        }
        viewBinding.titleText.apply {
            visibility = if (showLevelLabel) View.VISIBLE else View.GONE
            // Text and color are set whenever a type is known, even while the view is GONE.
            if (businessType != null) {
                TextFormatter.setLevelLabel(this, businessType)
                setTextColor(
                    ContextCompat.getColor(
                        viewBinding.getContext(),
                        when (businessType) {
                            2 -> R.color.titleShortDramaColor
                            3 -> R.color.titleOtherColor
                            else -> R.color.titleFeatureDramaColor
                        }
                    )
                )
            }
        }

        val updateText = CountFormatter.formatCount(viewBinding.getContext(), businessType, item.getCommentCount())

        val context2 = viewBinding.getContext()
        val points = resolvePoints(item)
        val updateStatus = item.getUpdateStatus()
        // Without points, only the completed or in-series text is used. Type 1 uses the _num
        // strings, and any other or unknown type uses the _item strings; for example, status 0
        // with points 12 and type 2 gives update_status_update_item with 12.
        val updateStateText = if (points == null) {
            // 没有具体的集信息仅展示“已完结”或“连载中”
            when (updateStatus) {
                1 -> context2.getString(R.string.completed)
                0 -> context2.getString(R.string.in_series)
                else -> null
            }
        } else if (businessType == 1) {
            when (updateStatus) {
                1 -> context2.getString(R.string.update_status_complete_num, points)
                0 -> context2.getString(R.string.update_status_update_num, points)
                else -> context2.getString(R.string.update_episodes, points)
            }
        } else {
            when (updateStatus) {
                1 -> context2.getString(R.string.update_status_complete_item, points)
                0 -> context2.getString(R.string.update_status_update_item, points)
                else -> context2.getString(R.string.num_hundred_flks, points)
            }
        }

        // Null parts are dropped before joining with " · ", so with no count, status or permission
        // the line is empty.
        val keyInfo = listOfNotNull(
            updateText,
            updateStateText,
            (when (item.getPermission()) { 1 -> "VIP"; 2 -> "SVIP"; else -> null })?.takeIf { it.isNotBlank() }
        ).joinToString(" · ")
        viewBinding.durationText.text = keyInfo
    }

    // 将文本中出现的关键词染色，文本或关键词为空时原样返回
    private fun String.highlightKeywords(keywords: String, context: Context): CharSequence {
        if (isEmpty() || keywords.isEmpty()) {
            return this
        }
        // The split is exact-case: "abcab" split on "ab" gives ["", "c", ""], which is rebuilt as
        // keyword, c, keyword.
        val parts = split(keywords)
        val builder = SpannableStringBuilder()
        parts.forEachIndexed { index, part ->
            builder.append(part)
            // The keyword is put back only between parts, never after the last, and is passed to a
            // with the highlight color.
            if (index < parts.size - 1) {
                builder.a(keywords, ContextCompat.getColor(context, R.color.search_keyword_highlight))
            }
        }
        return SpannedString(builder)
    }

    /**
     * Status 1 prefers the total chapter count and then the last chapter number, status 0 the
     * reverse, and any other status uses the total only. Values of 0 or below count as missing;
     * for example, status 0 with last 12 and total 40 gives 12.
     */
    private fun resolvePoints(item: MediaBean): Number? {
        return when (item.getUpdateStatus()) {
            1 -> item.getTotalChapterNum()?.takeIf { it.toInt() > 0 } ?: item.getLastChapterVo()?.getLastChapterNum()?.takeIf { it.toInt() > 0 }
            0 -> item.getLastChapterVo()?.getLastChapterNum()?.takeIf { it.toInt() > 0 } ?: item.getTotalChapterNum()?.takeIf { it.toInt() > 0 }
            else -> item.getTotalChapterNum()?.takeIf { it.toInt() > 0 }
        }
    }
}
