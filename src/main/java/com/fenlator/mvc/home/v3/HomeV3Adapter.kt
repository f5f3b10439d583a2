/*
 * Builds the home screen's vertical list of columns, choosing for each HomeV3Column a banner
 * carousel, a row of quick-navigation icons, a tabbed ranking/category block or a titled item
 * column by its sourceType. Views other than the banner are built in code. Item lists are cut into
 * pages of three and shown in a horizontally snapping nested RecyclerView run by GroupAdapter,
 * with a dot indicator when there is more than one page. The adapter keeps tab choices in
 * groupSelections and page choices in sectionSelections, so rebinding a recycled holder restores
 * them. Every view reads its colours from the shared theme when it is bound.
 */
package com.fenlator.mvc.home.v3

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.click.ClickDispatcher
import app.color.ColorUtils
import app.format.PriceFormatter
import app.model4.HomeInfoBean
import com.fenlator.mvc.home.v3.ColumnUpdateLambda
import app.tasks.ClickHandler
import app.text.TextFormatter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.fenlator.R
import com.fenlator.common.guide.DispatchingClickListener
import com.fenlator.main.goods.TabClickListener
import com.fenlator.mvp.model.bean.Banner
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.indicator.IndicatorView

/**
 * Only onBannerShown is invoked directly here, from applyBannerColor. The other callbacks are
 * public vals, and the listener objects built below receive this adapter together with the column
 * or item they belong to.
 */
internal class HomeV3Adapter(
    val onItemClick: (HomeInfoBean, HomeV3Column, Int) -> Unit,
    val onColumnAction: (HomeV3Banner, HomeV3Column, Int) -> Unit,
    val onGroupSelect: (HomeV3NavItem, HomeV3Column, Int) -> Unit,
    val onBannerClick: (HomeV3Column) -> Unit,
    val onBannerShown: (Banner?) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter's only data source: getItemCount, getItemViewType and onBindViewHolder all index
     * into it by position, so callers that change it must notify the adapter of the change.
     */
    val columns = ArrayList<HomeV3Column>()
    /**
     * Selected tab per category column, keyed by columnId, or by list position when the column has
     * no id. CategoryViewHolder.bind clamps a stored value into the current group range and writes
     * it back.
     */
    val groupSelections = LinkedHashMap<Long, Int>()
    /**
     * Selected page per item section, keyed by the strings built in onBindViewHolder and
     * CategoryViewHolder.bind. addGroupSection and updateRankIndicators write it; addGroupSection
     * reads it back to restore the pager position.
     */
    val sectionSelections = LinkedHashMap<String, Int>()
    /**
     * Read only while binding, so changing it shows up only after the affected rows are rebound.
     */
    var theme: HomeTheme = HomeTheme(
        Color.parseColor("#FFFF5A6D"),
        Color.parseColor("#FFFF5A6D"),
        Color.parseColor("#FFF7F8FB"),
        Color.WHITE,
        Color.parseColor("#FF252733"),
        Color.parseColor("#FF8A8D99"),
        false,
    )
    /**
     * BannerViewHolder.bind compares this with the bound column's id using ==. While this stays
     * null, a column whose id is also null counts as a match.
     */
    var lastColumnId: Long? = null

    override fun getItemCount(): Int = columns.size

    /**
     * Unknown or null source types fall through to the plain item column. For example
     * "banner_strip" gives VIEW_TYPE_BANNER, while "editor_pick" would give VIEW_TYPE_ITEM_COLUMN.
     */
    override fun getItemViewType(position: Int): Int {
        return when (columns[position].sourceType) {
            "banner_strip",
            "banner_carousel" -> VIEW_TYPE_BANNER
            "quick_nav" -> VIEW_TYPE_QUICK_NAV
            "rank_cluster",
            "personalized_category" -> VIEW_TYPE_CATEGORY
            else -> VIEW_TYPE_ITEM_COLUMN
        }
    }

    /**
     * Only the banner holder inflates an XML layout. The other holders build their root views in
     * code from the parent's context.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_BANNER -> BannerViewHolder(parent)
            VIEW_TYPE_QUICK_NAV -> QuickNavViewHolder(parent.context)
            VIEW_TYPE_CATEGORY -> CategoryViewHolder(parent.context)
            VIEW_TYPE_GROUP_COLUMN -> GroupColumnViewHolder(parent.context)
            else -> ItemColumnViewHolder(parent.context)
        }
    }

    /**
     * Each holder is rebuilt from the column every time it is bound, so nothing from the previous
     * column it showed survives, apart from the selections saved in the adapter maps.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val column = columns[position]
        when (holder) {
            is BannerViewHolder -> holder.bind(column)
            is QuickNavViewHolder -> holder.bind(column)
            is CategoryViewHolder -> holder.bind(column)
            is GroupColumnViewHolder -> {
                val container = holder.container
                container.bindColumn(column)
                // Recycled holders still carry the section built for their previous column;
                // without this the new section would be stacked under the old one.
                container.itemsContainer.removeAllViews()
                // Only the first category that has items is shown
                val items = column.recommendData.firstOrNull { it.data.isNotEmpty() }?.data ?: emptyList()
                // When no category has items, the column shows only its header.
                if (items.isNotEmpty()) {
                    container.itemsContainer.addView(addGroupSection(container.context, column, items, columnKey(column)))
                }
            }
            is ItemColumnViewHolder -> {
                // The section key comes from columnKey here, so the same column keeps its page
                // whichever holder type draws it.
                val container = holder.container
                container.bindColumn(column)
                container.itemsContainer.removeAllViews()
                // Always added, even for an empty list: addGroupSection then returns an empty
                // container that has only its top margin.
                container.itemsContainer.addView(
                    addGroupSection(container.context, column, column.itemsOrData, columnKey(column))
                )
            }
        }
    }

    /**
     * The condition matches the last step of BannerViewHolder.bind, so a banner with one or no
     * images gets no o() call when it reattaches.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is BannerViewHolder && holder.columnsData.size > 1) {
            holder.bannerPager.o()
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        // Called for every banner holder, whatever its number of entries, before the view leaves
        // the window.
        if (holder is BannerViewHolder) holder.bannerPager.p()
        super.onViewDetachedFromWindow(holder)
    }

    /**
     * The pager is set up once in init; bind then swaps in the banner list, the click handler and
     * the background colour for each column.
     */
    inner class BannerViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_home_v3_banner, parent, false)
        ) {
        private val backgroundView: FrameLayout = itemView.findViewById(R.id.bannerBackground)
        val bannerPager: BannerViewPager<Banner> = itemView.findViewById(R.id.bannerV3Pager)
        private val indicator: IndicatorView = itemView.findViewById(R.id.bannerV3Indicator)
        /**
         * The filtered source banners, in the same order as bannerList.
         */
        var columnsData: List<HomeV3Banner> = emptyList()
        /**
         * Indexed by the pager's page position in the page-change callback.
         */
        var bannerList: List<Banner> = emptyList()
        /**
         * Set by bind; applyBannerColor does nothing while it is false.
         */
        var bannerAttached: Boolean = false

        init {
            bannerPager.setNestedScrollingEnabled(false)
            val context = itemView.context
            bannerPager.h(context.dp(6))
            bannerPager.i(8)
            bannerPager.b = true
            bannerPager.d = indicator
            bannerPager.j()
            val indicatorContext = itemView.context
            bannerPager.g.a().k = indicatorContext.dp(10)
            bannerPager.n()
            val contentContext = itemView.context
            bannerPager.l(contentContext.dp(16))
            bannerPager.m(8)
            val pageContext = itemView.context
            bannerPager.g.a().f = pageContext.dp(10)
            bannerPager.g.a().g = pageContext.dp(10)
            // The pager's item adapter, which loads each banner image into the inflated banner
            // image layout.
            bannerPager.i = BannerImageHolder()
            bannerPager.g.a().l.c = 2
            bannerPager.j = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // A position past the end of the current list is ignored.
                    val banner = bannerList.getOrNull(position) ?: return
                    // Records the displayed page on the banner before it is recoloured and
                    // reported.
                    banner.position = position
                    applyBannerColor(banner)
                }
            }
        }

        fun bind(column: HomeV3Column) {
            // Banners without a cover image are dropped before mapping, so every list built from
            // them shows only banners that have an image.
            val banners = column.bannerData.filter { it.coverImage.isNotBlank() }
            val mappedBanners = banners.map { item ->
                val bgColor = item.bgColor
                    ?.takeIf { it.isNotBlank() }
                    ?.let { runCatching { Color.parseColor(it) }.getOrNull() }
                // Perceived luminance below one half counts as a dark background
                val isDark = bgColor != null &&
                    (Color.blue(bgColor) * 0.114 + (Color.green(bgColor) * 0.587 + Color.red(bgColor) * 0.299)) / 255.0 < 0.5
                // Without a parsed colour the background becomes transparent and the text colour
                // is 0.
                Banner(
                    item.bannerKey,
                    item.businessType,
                    item.title,
                    0,
                    0,
                    item.coverImage,
                    item.redirectObjectId,
                    item.redirectType,
                    item.redirectUrl,
                    bgColor = bgColor ?: Color.TRANSPARENT,
                    textColor = if (bgColor != null) {
                        if (isDark) Color.WHITE else Color.BLACK
                    } else {
                        0
                    },
                    isDarkBgColor = isDark,
                )
            }
            columnsData = banners
            bannerList = mappedBanners
            // Decides whether applyBannerColor will repaint for this column; see lastColumnId.
            bannerAttached = column.columnId == lastColumnId
            bannerPager.p()
            bannerPager.c(mappedBanners)
            // The handler is built from this holder, this adapter and the column.
            bannerPager.k(HomeBannerActionHandler(this, this@HomeV3Adapter, column))
            // Paints the background for the first banner at bind time instead of waiting for a
            // page-change callback.
            mappedBanners.firstOrNull()?.let { applyBannerColor(it) }
            if (mappedBanners.size > 1) bannerPager.o()
        }

        /**
         * Replaces the banner's own colours with theme.chromeColor, so every page of an attached
         * banner shares one colour. The text colour and dark flag follow ColorUtils.isDark of that
         * colour.
         */
        private fun applyBannerColor(banner: Banner) {
            if (!bannerAttached) return
            val color = theme.chromeColor
            banner.bgColor = color
            banner.textColor = if (ColorUtils.isDark(color)) Color.WHITE else Color.BLACK
            banner.isDarkBgColor = ColorUtils.isDark(color)
            if (color != Color.TRANSPARENT && color != Color.WHITE) {
                // Vertical gradient from the chrome colour to the same colour at one fifth of its
                // alpha. An opaque colour with alpha 255 fades to alpha 51.
                backgroundView.background = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(
                        color,
                        Color.argb(
                            (Color.alpha(color) * 0.2).toInt(),
                            Color.red(color),
                            Color.green(color),
                            Color.blue(color)
                        ),
                    )
                )
            } else {
                // A transparent or white chrome colour clears the background instead of drawing a
                // gradient.
                backgroundView.background = null
            }
            // Reached only when bannerAttached is true, so unattached banners are never reported.
            onBannerShown.invoke(banner)
        }
    }

    private inner class QuickNavViewHolder(context: Context) : RecyclerView.ViewHolder(
        LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
            setPadding(context.dp(12), context.dp(8), context.dp(12), context.dp(12))
            layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        }
    ) {
        private val row: LinearLayout = itemView as LinearLayout

        // The row is cleared and refilled on every bind. A missing config or navItems array leaves
        // the row empty apart from its background.
        fun bind(column: HomeV3Column) {
            row.removeAllViews()
            row.setBackgroundColor(theme.backgroundColor)
            parseNavItems(column.sourceConfig).forEachIndexed { index, item ->
                row.addView(iconButton(row.context, item, column, index))
            }
        }

        // A width of 0 with weight 1 gives every button an equal share of the row, whatever its
        // label length.
        private fun iconButton(context: Context, item: HomeV3NavItem, column: HomeV3Column, index: Int): LinearLayout {
            val button = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER
                layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
            }
            // The icon for the current theme comes first, the other one is the fallback, and blank
            // strings count as missing. For example, in a dark theme with an empty darkIcon, icon
            // is used.
            val iconUrl = if (theme.isDark) item.darkIcon else item.icon
            val fallbackIconUrl = if (theme.isDark) item.icon else item.darkIcon
            val imageUrl = iconUrl?.takeIf { it.isNotBlank() } ?: fallbackIconUrl?.takeIf { it.isNotBlank() }
            // An image is shown only when iconMode is "image" and a URL survives the fallback.
            // Every other case draws a 42dp coloured text tile.
            val iconView = if (item.iconMode == "image" && !imageUrl.isNullOrBlank()) {
                ImageView(context).apply {
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    loadRoundedImage(this, imageUrl, 18)
                    background = roundedBackground(context.dp(18).toFloat(), tagColor(context, item.styleKey))
                    layoutParams = LinearLayout.LayoutParams(context.dp(42), context.dp(42))
                }
            } else {
                TextView(context).apply {
                    val iconText = if (item.iconMode == "emoji") item.emoji else item.textIcon
                    // The text falls back to the first character of the title, so a title of
                    // "Free" with no icon text shows "F". parseNavItems guarantees the title is
                    // not blank.
                    text = iconText?.takeIf { it.isNotBlank() } ?: item.title.take(1)
                    textSize = 15f
                    typeface = Typeface.DEFAULT_BOLD
                    gravity = Gravity.CENTER
                    setTextColor(Color.WHITE)
                    background = roundedBackground(context.dp(18).toFloat(), tagColor(context, item.styleKey))
                    layoutParams = LinearLayout.LayoutParams(context.dp(42), context.dp(42))
                }
            }
            val label = TextView(context).apply {
                text = item.title
                textSize = 12f
                gravity = Gravity.CENTER
                maxLines = 1
                setTextColor(theme.textColor)
                setPadding(0, context.dp(6), 0, 0)
            }
            button.addView(iconView)
            button.addView(label)
            // The listener gets this adapter, the nav item, the column and the button's index in
            // the row.
            button.setOnClickListener(HomeCellClickListener(this@HomeV3Adapter, item, column, index))
            return button
        }
    }

    /**
     * Shows a header, a swipeable tab row with one tab per non-empty group, and the paged items of
     * the selected group.
     */
    inner class CategoryViewHolder(context: Context) : RecyclerView.ViewHolder(
        LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(context.dp(16), context.dp(8), context.dp(16), context.dp(12))
            layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        }
    ) {
        private val row: LinearLayout = itemView as LinearLayout

        fun bind(column: HomeV3Column) {
            row.removeAllViews()
            row.setBackgroundColor(theme.backgroundColor)
            // Empty groups are removed before the indices are used, so stored tab indices refer to
            // this filtered list.
            val groups = expandCategories(column).filter { it.data.isNotEmpty() }
            // With no groups, the rebuilt row is left empty except for its background colour.
            if (groups.isEmpty()) return
            val columnId = column.columnId ?: bindingAdapterPosition.toLong()
            // A stale choice is clamped: a stored 4 with three groups becomes 2. A missing entry
            // gives 0, and the result is written back at once.
            val index = groupSelections[columnId]?.coerceIn(groups.indices) ?: 0
            groupSelections[columnId] = index
            val context = row.context
            // A blank title falls back to the rank title when businessType is 0 or columnType is
            // 0; any other combination gets the detail-value string.
            val title = column.title?.takeIf { it.isNotBlank() } ?: if (column.businessType == 0) {
                context.getString(R.string.home_rank_fallback_title)
            } else {
                when (column.columnType) {
                    0 -> context.getString(R.string.home_rank_fallback_title)
                    else -> context.getString(R.string.home_detail_value)
                }
            }
            val subtitle = column.subTitle?.takeIf { it.isNotBlank() } ?: context.getString(R.string.home_discover_rules)
            val hasMore = column.hasMoreAction()
            val header = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                    rightMargin = context.dp(16)
                    bottomMargin = context.dp(6)
                }
            }
            val headerRow = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
            }
            headerRow.addView(
                TextView(context).apply {
                    text = title
                    textSize = 18f
                    typeface = Typeface.DEFAULT_BOLD
                    setTextColor(theme.textColor)
                    layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
                }
            )
            headerRow.addView(
                TextView(context).apply {
                    text = context.getString(R.string.home_see_more)
                    textSize = 12f
                    setTextColor(theme.subTextColor)
                    // The link stays in the layout hidden unless hasMoreAction is true.
                    isVisible = hasMore
                    setPadding(context.dp(8), context.dp(4), 0, context.dp(4))
                    setOnClickListener(ClickHandler(this@HomeV3Adapter, 6, column))
                }
            )
            header.addView(headerRow)
            header.addView(
                ImageView(context).apply {
                    setImageResource(R.drawable.home_rank_header_decor)
                    adjustViewBounds = true
                    layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                }
            )
            header.addView(
                TextView(context).apply {
                    text = subtitle
                    textSize = 12f
                    setTextColor(theme.subTextColor)
                    maxLines = 1
                }
            )
            row.addView(header)
            val tabContext = row.context
            // Shared by the tab clicks and the swipe gesture, both of which invoke it with the
            // target tab index.
            val onSelect = ColumnUpdateLambda(this@HomeV3Adapter, columnId, this@CategoryViewHolder)
            val tabs = LinearLayout(tabContext).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                    rightMargin = tabContext.dp(16)
                }
            }
            tabs.addView(swiper(tabContext, groups, index, onSelect))
            tabs.addView(
                View(tabContext).apply {
                    setBackgroundColor(tabContext.getColor(R.color.home_divider))
                    layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, tabContext.dp(1))
                }
            )
            row.addView(tabs)
            // The key includes the group index, so each tab remembers its own page separately from
            // the others.
            row.addView(
                addGroupSection(row.context, column, groups[index].data, "column:$columnId:group:$index")
            )
        }

        // Builds one tab per group. The selected tab is bold, drawn in cardColor on a primaryColor
        // background whose first four radii, top-left and top-right in GradientDrawable's order,
        // are rounded while the bottom corners stay square.
        private fun swiper(context: Context, items: List<HomeV3RankGroup>, index: Int, onSelect: ColumnUpdateLambda): SwipeSelectorLayout {
            return SwipeSelectorLayout(context, index, items.size, onSelect).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.BOTTOM
                items.forEachIndexed { position, group ->
                    val itemView = TextView(context).apply {
                        text = group.title.orEmpty()
                        gravity = Gravity.CENTER
                        includeFontPadding = false
                        textSize = 11f
                        typeface = if (position == index) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                        setTextColor(if (position == index) theme.cardColor else theme.subTextColor)
                        background = if (position == index) {
                            GradientDrawable().apply {
                                setColor(theme.primaryColor)
                                cornerRadii = floatArrayOf(
                                    context.dp(5).toFloat(),
                                    context.dp(5).toFloat(),
                                    context.dp(5).toFloat(),
                                    context.dp(5).toFloat(),
                                    0f, 0f, 0f, 0f,
                                )
                            }
                        } else {
                            null
                        }
                        minWidth = context.dp(52)
                        setPadding(context.dp(10), 0, context.dp(10), 0)
                        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, context.dp(28)).apply {
                            rightMargin = context.dp(8)
                        }
                        // The listener gets whether this tab is already selected, the shared
                        // selection callback and the tab's position.
                        setOnClickListener(
                            ConditionalClickListener(index == position, onSelect, position)
                        )
                    }
                    addView(itemView)
                }
            }
        }
    }

    /**
     * Both column holders share ColumnContainer; they differ only in which item list
     * onBindViewHolder passes to addGroupSection.
     */
    private inner class GroupColumnViewHolder(context: Context) : RecyclerView.ViewHolder(ColumnContainer(context)) {
        val container: ColumnContainer = itemView as ColumnContainer
    }

    private inner class ItemColumnViewHolder(context: Context) : RecyclerView.ViewHolder(ColumnContainer(context)) {
        val container: ColumnContainer = itemView as ColumnContainer
    }

    /**
     * The header views are created once in init; bindColumn refreshes colours, texts and
     * visibility on each bind. onBindViewHolder fills itemsContainer.
     */
    private inner class ColumnContainer(context: Context) : LinearLayout(context) {
        val titleView: TextView = TextView(context)
        val subtitleView: TextView = TextView(context)
        val moreView: TextView = TextView(context)
        private val divider: View = View(context)
        val itemsContainer: LinearLayout = LinearLayout(context)

        init {
            orientation = VERTICAL
            setPadding(context.dp(PAGE_PADDING_DP), context.dp(8), context.dp(PAGE_PADDING_DP), context.dp(12))
            layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
            val headerRow = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                val textColumn = LinearLayout(context).apply {
                    orientation = LinearLayout.VERTICAL
                    gravity = Gravity.CENTER_VERTICAL
                    layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
                }
                titleView.textSize = 18f
                titleView.typeface = Typeface.DEFAULT_BOLD
                titleView.includeFontPadding = true
                subtitleView.textSize = 12f
                textColumn.addView(titleView)
                textColumn.addView(subtitleView)
                moreView.text = context.getString(R.string.home_see_all)
                moreView.textSize = 13f
                moreView.setPadding(context.dp(8), context.dp(6), 0, context.dp(6))
                addView(textColumn)
                addView(moreView)
            }
            itemsContainer.orientation = VERTICAL
            addView(headerRow)
            addView(itemsContainer)
        }

        /**
         * Colours are reapplied on every bind, so a theme change reaches recycled rows as soon as
         * they are rebound.
         */
        fun bindColumn(column: HomeV3Column) {
            setBackgroundColor(theme.backgroundColor)
            titleView.setTextColor(theme.textColor)
            subtitleView.setTextColor(theme.subTextColor)
            moreView.setTextColor(theme.subTextColor)
            titleView.text = column.title.orEmpty()
            subtitleView.text = column.subTitle.orEmpty()
            // A blank or null subtitle hides the view, so it takes no space under the title.
            subtitleView.isVisible = !column.subTitle.isNullOrBlank()
            moreView.isVisible = column.hasMoreAction()
            moreView.setOnClickListener(
                ClickDispatcher(this@HomeV3Adapter, 6, column)
            )
        }
    }

    /**
     * Horizontal page adapter: each HomeV3EditorialPage becomes one fixed-height page holding up
     * to three stacked rank cards.
     */
    inner class GroupAdapter(
        val column: HomeV3Column,
        private val groups: ArrayList<HomeV3EditorialPage>,
    ) : RecyclerView.Adapter<GroupAdapter.GroupViewHolder>() {
        override fun getItemCount(): Int = groups.size
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
            // Before the parent is measured, its width is 0, so the screen width is used instead.
            val width = parent.measuredWidth.takeIf { it > 0 } ?: parent.resources.displayMetrics.widthPixels
            // The page is 30dp narrower than the parent and at least 240dp wide. At density 2 with
            // a width of 720px this gives 720 - 60 = 660px, and the floor is 480px.
            val pageWidth = (width - parent.context.dp(30)).coerceAtLeast(parent.context.dp(240))
            val view = LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                // 270dp matches the nested RecyclerView height set in addGroupSection.
                layoutParams = RecyclerView.LayoutParams(pageWidth, parent.context.dp(270)).apply {
                    rightMargin = parent.context.dp(10)
                }
            }
            return GroupViewHolder(view)
        }

        override fun onBindViewHolder(holder: GroupViewHolder, position: Int) = holder.bind(groups[position])

        inner class GroupViewHolder(private val row: LinearLayout) : RecyclerView.ViewHolder(row) {
            fun bind(page: HomeV3EditorialPage) {
                row.removeAllViews()
                page.items.forEachIndexed { itemIndex, item ->
                    val rank = page.startPosition + itemIndex + 1
                    row.addView(rankCard(row.context, item, itemIndex, rank))
                }
            }

            // Builds one card: cover with an optional level badge, name, price line and label
            // line, plus a play button in the bottom-right corner.
            private fun rankCard(context: Context, item: HomeInfoBean, itemIndex: Int, rank: Int): FrameLayout {
                val card = FrameLayout(context).apply {
                    background = GradientDrawable().apply {
                        setColor(theme.cardColor)
                        cornerRadius = context.dp(12).toFloat()
                        // The border uses subTextColor at 32% alpha in a dark theme and 20%
                        // otherwise.
                        setStroke(context.dp(1), withAlpha(if (theme.isDark) 0.32f else 0.20f, theme.subTextColor))
                    }
                    val itemName = item.businessName?.takeIf { it.isNotBlank() }
                    val priceValue = priceText(item, context).takeIf { it.isNotBlank() }
                    // Blank parts are dropped, so an item without a price is described by its name
                    // alone.
                    contentDescription = listOfNotNull(itemName, priceValue).joinToString(", ")
                }
                val body = LinearLayout(context).apply {
                    orientation = LinearLayout.HORIZONTAL
                    gravity = Gravity.CENTER_VERTICAL
                    setPadding(context.dp(7), context.dp(7), context.dp(42), context.dp(7))
                    layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                }
                val coverFrame = FrameLayout(context).apply {
                    layoutParams = LinearLayout.LayoutParams(context.dp(68), context.dp(68)).apply { rightMargin = context.dp(10) }
                }
                val cover = ImageView(context).apply {
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    loadRoundedImage(this, item.coverImgUrl.orEmpty(), 8)
                    layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                }
                val level = TextView(context).apply {
                    id = R.id.bannerV3RankCardLevel
                    isVisible = false
                    gravity = Gravity.CENTER
                    includeFontPadding = false
                    textSize = 10f
                    background = context.getDrawable(R.drawable.bg_home_rank_level)
                    setPadding(context.dp(5), context.dp(2), context.dp(5), context.dp(2))
                    layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, context.dp(20), Gravity.TOP or Gravity.END)
                    val tag = item.businessType
                    // The badge is shown only for businessType 1 to 3; every other type keeps it
                    // hidden.
                    if (tag in 1..3) {
                        isVisible = true
                        TextFormatter.setLevelLabel(this, tag)
                    } else {
                        isVisible = false
                    }
                }
                coverFrame.addView(cover)
                coverFrame.addView(level)
                val copy = LinearLayout(context).apply {
                    orientation = LinearLayout.VERTICAL
                    gravity = Gravity.CENTER_VERTICAL
                    layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
                }
                copy.addView(
                    TextView(context).apply {
                        text = item.businessName.orEmpty()
                        textSize = 14f
                        typeface = Typeface.DEFAULT_BOLD
                        maxLines = 2
                        ellipsize = TextUtils.TruncateAt.END
                        setTextColor(theme.textColor)
                        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f)
                    }
                )
                copy.addView(
                    TextView(context).apply {
                        text = priceText(item, context)
                        textSize = 10f
                        maxLines = 1
                        ellipsize = TextUtils.TruncateAt.END
                        setTextColor(theme.subTextColor)
                    }
                )
                copy.addView(
                    TextView(context).apply {
                        // At most two non-blank labels are joined. With none, the line falls back
                        // to the play count, using 0 when playNum is null.
                        val labels = item.labelList.orEmpty().filterNotNull().filter { it.isNotBlank() }.take(2).joinToString(" \u00b7 ")
                        text = labels.ifBlank {
                            context.getString(R.string.home_archive_play_count, item.playNum ?: 0)
                        }
                        textSize = 9f
                        maxLines = 1
                        ellipsize = TextUtils.TruncateAt.END
                        setTextColor(withAlpha(0.86f, theme.subTextColor))
                    }
                )
                body.addView(coverFrame)
                body.addView(copy)
                card.addView(body)
                val action = ImageView(context).apply {
                    setImageResource(R.drawable.ic_home_play_white)
                    scaleType = ImageView.ScaleType.CENTER_INSIDE
                    background = roundedBackground(context.dp(14).toFloat(), theme.primaryColor)
                    setPadding(context.dp(7), context.dp(7), context.dp(7), context.dp(7))
                    contentDescription = context.getString(R.string.home_v3_show, item.businessName.orEmpty())
                    // The button's listener is given the card view.
                    setOnClickListener(DispatchingClickListener(10, card))
                    layoutParams = FrameLayout.LayoutParams(context.dp(28), context.dp(28), Gravity.BOTTOM or Gravity.END).apply {
                        rightMargin = context.dp(9)
                        bottomMargin = context.dp(9)
                    }
                }
                card.addView(action)
                // Three 84dp cards plus two 9dp gaps add up to 270dp, the page height; only the
                // first two cards get the bottom margin.
                card.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, context.dp(84)).apply {
                    if (itemIndex < 2) bottomMargin = context.dp(9)
                }

                // The card listener gets this adapter, the item, this page adapter (which exposes
                // the column) and the one-based rank.
                card.setOnClickListener(HomeItemClickListener(this@HomeV3Adapter, item, this@GroupAdapter, rank))
                return card
            }
        }
    }

    /**
     * Splits the items into pages of three, each page's startPosition being the page number times
     * three: seven items give pages at 0, 3 and 6 holding 3, 3 and 1 items.
     */
    private fun addGroupSection(context: Context, column: HomeV3Column, items: List<HomeInfoBean>, sectionKey: String): LinearLayout {
        // Items are shown in pages of three
        val editorialPages = ArrayList<HomeV3EditorialPage>()
        items.chunked(3).forEachIndexed { page, chunk ->
            editorialPages.add(HomeV3EditorialPage(page * 3, chunk))
        }
        val storedSelection = sectionSelections[sectionKey]
        // maxOf keeps the range valid when there are no pages (lastIndex is -1). A stored 5 with
        // three pages is clamped to 2.
        val selectedPage = storedSelection?.coerceIn(0, maxOf(editorialPages.lastIndex, 0)) ?: 0
        sectionSelections[sectionKey] = selectedPage
        val container = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                topMargin = context.dp(10)
            }
        }
        // An empty item list still returns the container, so callers can add the result without
        // checking it.
        if (editorialPages.isEmpty()) {
            return container
        }
        // Snaps the horizontal list so a fling settles on one page.
        val pager = PagerSnapHelper()
        val recycler = NestedScrollRecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = GroupAdapter(column, editorialPages)
            overScrollMode = View.OVER_SCROLL_NEVER
            setNestedScrollingEnabled(false)
            setClipToPadding(false)
            contentDescription = context.getString(R.string.home_rank_carousel_accessibility)
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, context.dp(270))
        }
        pager.attachToRecyclerView(recycler)
        // Restores the saved page without animating.
        recycler.scrollToPosition(selectedPage)
        container.addView(recycler)
        // A single page gets no hint text and no dots.
        if (editorialPages.size > 1) {
            val indicatorDots = ArrayList<View>()
            val indicator = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                minimumHeight = context.dp(28)
                setPadding(0, context.dp(5), 0, 0)
            }
            val label = TextView(context).apply {
                text = context.getString(R.string.home_swipe_hint)
                textSize = 10f
                setTextColor(withAlpha(0.82f, theme.subTextColor))
                gravity = Gravity.CENTER_VERTICAL
                layoutParams = LinearLayout.LayoutParams(0, context.dp(24), 1f)
            }
            indicator.addView(label)
            val dots = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL or Gravity.END
            }
            // Each 5dp dot sits in a 20x24dp touch frame that scrolls the list to its page when
            // tapped.
            editorialPages.forEachIndexed { pageIndex, _ ->
                val dot = View(context)
                indicatorDots.add(dot)
                val touch = FrameLayout(context).apply {
                    isClickable = true
                    isFocusable = true
                    contentDescription = context.getString(R.string.home_rank_page_accessibility, pageIndex + 1)
                    layoutParams = LinearLayout.LayoutParams(context.dp(20), context.dp(24))
                }
                dot.layoutParams = FrameLayout.LayoutParams(context.dp(5), context.dp(5), Gravity.CENTER)
                touch.addView(dot)
                touch.setOnClickListener(TabClickListener(recycler, pageIndex))
                dots.addView(touch)
            }
            indicator.addView(dots)
            container.addView(indicator)
            // Draws the dots for the restored page before any scroll has happened.
            updateRankIndicators(sectionKey, indicator, context, editorialPages, indicatorDots, selectedPage)
            // The scroll listener is given the snap helper, the pages, this adapter, the section
            // key, the indicator row and the dots.
            recycler.addOnScrollListener(
                SnapPageScrollListener(pager, editorialPages, this, sectionKey, indicator, context, indicatorDots)
            )
        }
        return container
    }

    /**
     * Uses the formatter result first. Otherwise a positive chapter count wins, worded by
     * updateStatus: status 1 with 12 chapters gives the "updating" string with 12. Otherwise it
     * takes the first non-null of the status text, the last chapter name, the last played chapter
     * name and a non-blank synopsis, or an empty string.
     */
    private fun priceText(item: HomeInfoBean, context: Context): String {
        val formatted = PriceFormatter.format(context, item.businessType, item.businessId ?: 0L)
        if (formatted != null) return formatted
        item.totalChapterNum?.takeIf { it > 0 }?.let {
            return when (item.updateStatus) {
                0 -> context.getString(R.string.home_chapter_count_end, it)
                1 -> context.getString(R.string.home_chapter_count_updating, it)
                else -> context.getString(R.string.home_chapter_count, it)
            }
        }
        val status = when (item.updateStatus) {
            0 -> context.getString(R.string.home_book_status_end)
            1 -> context.getString(R.string.home_book_status_updating)
            else -> null
        }
        return listOfNotNull(
            PriceFormatter.format(context, item.businessType, item.businessId ?: 0L),
            status,
            item.lastChapterVo?.lastChapterName ?: item.lastPlayedChapterVo?.lastPlayedChapterName,
            item.synopsis?.takeIf { it.isNotBlank() },
        ).firstOrNull().orEmpty()
    }

    /**
     * Keeps the order of the navItems array, skipping entries that are not JSON objects or that
     * have a missing or blank title. A null config or a missing key gives an empty list.
     */
    internal fun parseNavItems(config: JsonObject?): List<HomeV3NavItem> {
        val navItems = config?.getAsJsonArray("navItems") ?: return emptyList()
        val result = ArrayList<HomeV3NavItem>()
        for (element in navItems) {
            val navObject = (element as? JsonObject)?.asJsonObject
            val navItem = if (navObject != null) {
                val title = stringValue(navObject, "title") ?: ""
                if (title.isNotBlank()) {
                    val actionObject = childObject(navObject, "action")
                    // A missing or non-object "action" leaves the item's action null; each action
                    // field goes through stringValue, so blank values become null.
                    val action = if (actionObject != null) {
                        HomeV3NavAction(
                            stringValue(actionObject, "type"),
                            stringValue(actionObject, "routeKey"),
                            stringValue(actionObject, "androidRoute"),
                            stringValue(actionObject, "h5Route"),
                            stringValue(actionObject, "route"),
                            stringValue(actionObject, "url"),
                            childObject(actionObject, "params"),
                        )
                    } else {
                        null
                    }
                    HomeV3NavItem(
                        stringValue(navObject, "id"),
                        title,
                        stringValue(navObject, "route"),
                        stringValue(navObject, "styleKey"),
                        stringValue(navObject, "icon"),
                        stringValue(navObject, "darkIcon"),
                        stringValue(navObject, "iconMode"),
                        stringValue(navObject, "textIcon"),
                        stringValue(navObject, "emoji"),
                        stringValue(navObject, "groupKey"),
                        stringValue(navObject, "authPolicy"),
                        stringValue(navObject, "unauthBehavior"),
                        childObject(navObject, "badge"),
                        childObject(navObject, "tracking"),
                        action,
                        childObject(navObject, "query"),
                    )
                } else {
                    null
                }
            } else {
                null
            }
            if (navItem != null) result.add(navItem)
        }
        return result
    }

    /**
     * Returns null for a missing key, a JSON null or any value that is not an object.
     */
    private fun childObject(json: JsonObject, key: String): JsonObject? {
        val element = json.get(key) ?: return null
        if (element is JsonNull || element !is JsonObject) return null
        return element.asJsonObject
    }

    /**
     * Returns null for a missing key, a JSON null, arrays, objects and blank strings. Numbers and
     * booleans come back as their string form, so "id": 7 gives "7".
     */
    internal fun stringValue(json: JsonObject, key: String): String? {
        val element = json.get(key)
        val primitive = if (element != null && element !is JsonNull && element is JsonPrimitive) {
            element.asJsonPrimitive
        } else {
            null
        }
        if (primitive == null) return null
        val value = primitive.asString
        return if (value != null && value.isNotBlank()) value else null
    }

    /**
     * Only "personalized_category" columns build their groups from recommendData, taking each
     * category's name, business type and items. Every other source type uses rankData as it is.
     */
    private fun expandCategories(column: HomeV3Column): List<HomeV3RankGroup> {
        if (column.sourceType != "personalized_category") {
            return column.rankData
        }
        return column.recommendData.map { HomeV3RankGroup(it.categoryName, it.businessType, it.data) }
    }

    /**
     * Any unlisted or null style key gets the default tag colour.
     */
    private fun tagColor(context: Context, styleKey: String?): Int {
        return when (styleKey) {
            "member" -> context.getColor(R.color.home_tag_member)
            "free" -> context.getColor(R.color.home_tag_free)
            "fresh" -> context.getColor(R.color.home_tag_fresh)
            "quality" -> context.getColor(R.color.home_tag_quality)
            "ranking" -> context.getColor(R.color.home_tag_ranking)
            else -> context.getColor(R.color.home_tag_default)
        }
    }

    /**
     * The radius is given in dp and converted here; the same placeholder is shown while loading
     * and on error.
     */
    private fun loadRoundedImage(view: ImageView, url: String, radius: Int) {
        val request = Glide.with(view)
            .load(url)
            .placeholder(R.drawable.image_default_place)
            .error(R.drawable.image_default_place)
        request.apply(RequestOptions().transform(RoundedCorners(view.context.dp(radius)))).into(view)
    }

    /**
     * Turns a horizontal swipe across the tab row into selecting the neighbouring tab, while
     * letting vertical drags scroll the outer list.
     */
    private class SwipeSelectorLayout(
        context: Context,
        private val currentIndex: Int,
        private val itemCount: Int,
        private val selectionListener: ColumnUpdateLambda,
    ) : LinearLayout(context) {
        private var downX = 0f
        private var downY = 0f
        private var swiping = false
        /**
         * The movement needed, in pixels, before a gesture counts as a drag.
         */
        private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

        override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = ev.x
                    downY = ev.y
                    swiping = false
                    // Claims the gesture from the parent until the direction is known.
                    parent?.requestDisallowInterceptTouchEvent(true)
                }

                MotionEvent.ACTION_MOVE -> {
                    val deltaX = ev.x - downX
                    val deltaY = ev.y - downY
                    val absX = kotlin.math.abs(deltaX)
                    val absY = kotlin.math.abs(deltaY)
                    // The direction is decided once movement exceeds the slop, with ties going
                    // horizontal. With a slop of 8, dx 20 and dy 5 counts as a swipe; dx 3 and dy
                    // 12 hands the gesture back to the parent.
                    if (absX > touchSlop || absY > touchSlop) {
                        swiping = absX >= absY
                        parent?.requestDisallowInterceptTouchEvent(swiping)
                        // The move is consumed here, so the tabs never see it.
                        if (swiping) return true
                    }
                }

                MotionEvent.ACTION_CANCEL -> {
                    parent?.requestDisallowInterceptTouchEvent(false)
                    swiping = false
                }

                MotionEvent.ACTION_UP -> {
                    parent?.requestDisallowInterceptTouchEvent(false)
                    if (swiping) {
                        // Swiping left selects the next group, swiping right the previous one
                        val nextIndex = if (ev.x - downX < 0f) currentIndex + 1 else currentIndex - 1
                        // Out-of-range targets are dropped, so swiping right on the first tab does
                        // nothing.
                        if (nextIndex in 0 until itemCount) {
                            selectionListener.invoke(nextIndex)
                        }
                        // Returning without calling super keeps ACTION_UP from reaching the tab
                        // under the finger, so a swipe never also counts as a click.
                        return true
                    }
                }
            }
            return super.dispatchTouchEvent(ev)
        }
    }

    /**
     * The override named a loads the banner's imgUrl, centre-cropped, into the image view found by
     * id in the holder; b returns the layout inflated for each page.
     */
    private class BannerImageHolder : com.zhpan.bannerview.BaseBannerAdapter<Banner>() {
        override fun a(holder: com.zhpan.bannerview.BaseViewHolder<Banner>?, item: Banner?) {
            val imageView = holder?.a(R.id.homeDiscoverBannerImage) as ImageView?
            if (imageView != null) {
                Glide.with(imageView)
                    .load(item?.imgUrl)
                    .placeholder(R.drawable.image_default_place)
                    .error(R.drawable.image_default_place)
                    .centerCrop()
                    .into(imageView)
            }
        }

        override fun b(): Int = R.layout.item_home_v3_banner_image
    }

    /**
     * Like SwipeSelectorLayout, it claims touches on down and releases them to the parent for
     * mostly vertical drags, but it always passes events on to the RecyclerView's own handling.
     */
    private class NestedScrollRecyclerView(context: Context) : RecyclerView(context) {
        private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        private var downX = 0f
        private var downY = 0f

        override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = ev.x
                    downY = ev.y
                    parent?.requestDisallowInterceptTouchEvent(true)
                }

                MotionEvent.ACTION_MOVE -> {
                    val deltaX = ev.x - downX
                    val deltaY = ev.y - downY
                    val absX = kotlin.math.abs(deltaX)
                    val absY = kotlin.math.abs(deltaY)
                    if (absX > touchSlop || absY > touchSlop) {
                        parent?.requestDisallowInterceptTouchEvent(absX >= absY)
                    }
                }

                MotionEvent.ACTION_CANCEL,
                MotionEvent.ACTION_UP -> parent?.requestDisallowInterceptTouchEvent(false)
            }
            return super.dispatchTouchEvent(ev)
        }
    }

    /**
     * Stores the page as the section's selection, sets the position text for accessibility, and
     * restyles every dot: the selected one becomes a 16dp primary-coloured bar, the rest 5dp dots
     * in subTextColor at 36% alpha.
     */
    fun updateRankIndicators(
        sectionKey: String,
        indicator: LinearLayout,
        context: Context,
        pages: ArrayList<HomeV3EditorialPage>,
        indicatorDots: ArrayList<View>,
        selectedPage: Int,
    ) {
        sectionSelections[sectionKey] = selectedPage
        indicator.contentDescription = context.getString(R.string.home_rank_page_position, selectedPage + 1, pages.size)
        indicatorDots.forEachIndexed { index, dot ->
            val selected = index == selectedPage
            val color = if (selected) theme.primaryColor else withAlpha(0.36f, theme.subTextColor)
            dot.background = roundedBackground(context.dp(3).toFloat(), color)
            (dot.layoutParams as FrameLayout.LayoutParams).apply {
                width = context.dp(if (selected) 16 else 5)
                height = context.dp(5)
                gravity = Gravity.CENTER
            }.also { dot.layoutParams = it }
        }
    }

    /**
     * True when there is a non-blank item endpoint or more action, or when moreType is 1.
     */
    private fun HomeV3Column.hasMoreAction(): Boolean {
        return !itemEndpoint.isNullOrBlank() || !moreAction.isNullOrBlank() || moreType == 1
    }

    /**
     * Column 42 gives "column:42". Without an id it falls back to source type, title and order
     * number, for example "column:rank_cluster:Top:3", so columns without an id that share all
     * three get the same key.
     */
    private fun columnKey(column: HomeV3Column): String =
        "column:${column.columnId ?: listOf(column.sourceType, column.title.orEmpty(), column.orderNum ?: 0).joinToString(":")}"

    companion object {
        private const val VIEW_TYPE_BANNER = 1
        private const val VIEW_TYPE_QUICK_NAV = 2
        private const val VIEW_TYPE_CATEGORY = 3
        private const val VIEW_TYPE_GROUP_COLUMN = 4
        private const val VIEW_TYPE_ITEM_COLUMN = 5
        private const val PAGE_PADDING_DP = 16

        /**
         * The result is truncated: 6dp at density 2.75 is 16.5, which becomes 16px.
         */
        private fun Context.dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()

        /**
         * The alpha fraction is clamped to 0..1 and truncated: 0.36 gives 91 out of 255.
         */
        private fun withAlpha(alpha: Float, color: Int): Int = Color.argb(
            (alpha.coerceIn(0f, 1f) * 255).toInt(),
            Color.red(color),
            Color.green(color),
            Color.blue(color),
        )

        private fun roundedBackground(radius: Float, color: Int): GradientDrawable {
            val drawable = GradientDrawable()
            drawable.setColor(color)
            drawable.cornerRadius = radius
            return drawable
        }

        fun trackInfo(column: HomeV3Column, area: String, position: Int): HomeV3TrackInfo {
            // Falls back to the numeric module id as text when no module key is set.
            val moduleKey = column.moduleKey ?: column.moduleId?.toString()
            return HomeV3TrackInfo(area, position, column.columnId, column.title, column.sourceType, moduleKey)
        }

        /** A column-level tracking event of the given item type at a one-based position. */
        fun buildColumnEvent(column: HomeV3Column, itemType: String, position: Int): HomeV3Event =
            HomeV3Event(itemType, position, column.columnId, column.title, column.sourceType, column.displayModeKey)

        /** A content event: the column event of [item], with its business id and type. */
        fun buildMediaEvent(column: HomeV3Column, item: HomeInfoBean, position: Int): HomeV3Event =
            buildColumnEvent(column, "content", position).copy(businessId = item.businessId, businessType = item.businessType)

        fun rankGroups(column: HomeV3Column): List<HomeV3RankGroup> = column.rankData

        fun banners(column: HomeV3Column): List<HomeV3Banner> = column.bannerData

        /**
         * Tracking info for the "content" area, with the item's business id and type added.
         */
        fun contentTrackInfo(column: HomeV3Column, item: HomeInfoBean, position: Int): HomeV3TrackInfo {
            return trackInfo(column, "content", position).copy(
                businessId = item.businessId,
                businessType = item.businessType,
            )
        }
    }
}
