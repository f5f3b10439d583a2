/*
 * Renders a horizontal banner carousel as one item of a multi-type list, and tints the carousel's
 * container with a color taken from the current banner's image. On bind it hands the banner list
 * to the pager, clears the holder's colorCache, and starts low-priority color loads for the first,
 * second and last banners. A BannerPageChangeListener then keeps loading colors around the
 * selected page. Images load through Glide into BannerImageTarget or BannerPreloadTarget, whose
 * Palette listeners write bgColor and textColor back onto the shared Banner objects and mark the
 * id in colorCache. The holder flags isActive, isIdle and hasBanners are shared with those
 * callbacks and with the attach and detach hooks.
 */
package com.fenlator.mvp.viewbinder.find

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.drakeet.multitype.ItemViewBinder
import com.fenlator.FmApp
import com.fenlator.R
import com.fenlator.ext.checkTagDebug
import com.fenlator.mvc.discover.home.BannerClickHandler
import com.fenlator.mvc.discover.home.BannerSaveHandler
import com.fenlator.mvc.drama.home.DramaListener
import com.fenlator.mvp.model.bean.Banner
import com.fenlator.utils.DisplayUtils
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.indicator.IndicatorView
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * jumpListener receives each banner the pager selects, through BannerPageChangeListener.
 */
class BannerBinder(
    val clickListener: BannerClickHandler,
    val jumpListener: BannerSaveHandler
) : ItemViewBinder<BannerBinder.BannerItem, BannerBinder.BannerViewHolder>() {

    /**
     * Also read by BannerPaletteListener for its debug tag check.
     */
    val logTag = BannerBinder::class.simpleName

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BannerViewHolder {
        val view = inflater.inflate(2131558691, parent, false)
        return BannerViewHolder(view)
    }

    /**
     * The holder flags are reset before the early return, so a holder rebound with an empty list
     * ends inactive with hasBanners false, and onViewAttachedToWindow then skips it. colorCache is
     * cleared only on the non-empty path, after the new list is handed to the pager.
     */
    override fun onBindViewHolder(holder: BannerViewHolder, item: BannerItem) {
        val banners = item.banners
        logTag.checkTagDebug()
        val bannerPager = holder.bannerPager

        bannerPager.p()
        holder.isActive = false
        holder.isIdle = true
        holder.hasBanners = banners.isNotEmpty()
        if (banners.isEmpty()) {
            return
        }

        bannerPager.c(banners)
        holder.colorCache.clear()

        // The candidates are the first, second and last banners. With 5 banners this gives 0, 1,
        // 4. With one banner it gives 0, 0, 0, and the repeats are skipped because
        // preloadBannerImage puts the id into colorCache before its request starts.
        listOf(0, 1 % banners.size, (banners.size - 1) % banners.size).forEach { index ->
            if (index in banners.indices) {
                val banner = banners[index]
                // A banner is preloaded only when its bgColor is exactly TRANSPARENT and its id is
                // not yet in colorCache. A null bgColor or an already resolved color skips the
                // index.
                if (banner.bgColor == null || banner.bgColor != Color.TRANSPARENT || holder.colorCache
                        .containsKey(banner.id)
                ) {
                    return@forEach
                }
                holder.preloadBannerImage(banner, index, banners)
            }
        }

        bannerPager.k(DramaListener(banners, this))

        // The listener shares this banners list and this holder, so the flags and colorCache
        // entries it changes are the ones this bind just reset.
        val pageChangeListener = BannerPageChangeListener(banners, holder, this)
        bannerPager.j = pageChangeListener

        bannerPager.o()
        // The Palette and load-failure callbacks check isActive before they post UI work for the
        // current page.
        holder.isActive = true
    }

    /**
     * isActive is not changed here. If the last bind had banners, onViewAttachedToWindow calls o()
     * again and sets it true.
     */
    override fun onViewDetachedFromWindow(holder: BannerViewHolder) {
        val pager = holder.bannerPager
        pager.p()
    }

    override fun onViewAttachedToWindow(holder: BannerViewHolder) {
        // A holder last bound with no banners stays stopped and inactive, as the bind left it.
        if (!holder.hasBanners) return
        holder.bannerPager.o()
        holder.isActive = true
    }

    @SuppressLint("ClickableViewAccessibility")
    inner class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val bannerPager: BannerViewPager<Banner> = view.findViewById(R.id.bvp)

        val bannerContainer: FrameLayout = view.findViewById(R.id.bvp_container)
        /**
         * Keys are banner ids and values are always true. A present key means a color request was
         * started or a color was already stored for that banner. The targets remove the key in
         * onLoadCleared so the banner can be requested again.
         */
        val colorCache = LinkedHashMap<String?, Boolean>()
        /**
         * Set by bind, by attach and by page callbacks. Read by the palette and failure callbacks
         * before they post updates.
         */
        var isActive = false
        /**
         * True after a bind until the first scroll or page selection.
         */
        var isIdle = true
        /**
         * Whether the last bind had at least one banner.
         */
        var hasBanners = false

        init {
            val indicatorView: IndicatorView? = view.findViewById(R.id.indicator)
            val bottomHeight: Int = run {
                view.context.resources.getDimensionPixelOffset(2131165530)
            }
            bannerPager.apply {
                setNestedScrollingEnabled(false)
                h(bottomHeight).i(8)
                indicatorView?.let {
                    b = true
                    d = it
                }
                j()
                val spacing = view.context.resources.getDimensionPixelOffset(2131165355)
                g.a().k = spacing
                n()
            }
            bannerPager.apply {
                l(bannerPager.resources.getDimensionPixelOffset(R.dimen.drama_width))
                    .m(8)
                val indicatorGap = bannerPager.resources.getDimensionPixelOffset(2131165355)
                g.a().f = indicatorGap
                g.a().g = indicatorGap
            }

            bannerPager.i = BannerItemBinder()

            // Resolves the theme's colorBackground from the application context, defaulting to
            // TRANSPARENT. The TypedArray is recycled before the color is returned.
            val bgColor = FmApp.context.obtainStyledAttributes(
                intArrayOf(android.R.attr.colorBackground)
            ).run {
                val color = getColor(0, Color.TRANSPARENT)
                recycle()
                color
            }
            bannerPager.g(bgColor, bgColor)

            bannerPager.i(8)
            bannerPager.g.a().l.c = 2
        }

        /**
         * Loads the image of the page being shown at IMMEDIATE priority. BannerImageTarget derives
         * its colors and may update the container. The id goes into colorCache before the request,
         * so callers that check the cache do not start a second load while this one runs.
         */
        fun loadBannerImage(banner: Banner, position: Int, banners: ArrayList<Banner>) {
            colorCache[banner.id] = true
            val requestBuilder = Glide.with(itemView.context)
                .asBitmap()
                .load(banner.imgUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.IMMEDIATE)
            requestBuilder.into(
                BannerImageTarget(
                    banner, this, banners, position,
                    this@BannerBinder
                )
            )
        }

        /**
         * Runs the same load at LOW priority into BannerPreloadTarget, which only stores colors on
         * the Banner and never touches the view.
         */
        fun preloadBannerImage(banner: Banner, position: Int, banners: ArrayList<Banner>) {
            colorCache[banner.id] = true
            val requestBuilder = Glide.with(itemView.context)
                .asBitmap()
                .load(banner.imgUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.LOW)
            requestBuilder.into(BannerPreloadTarget(banner, this, banners, position))
        }

        /**
         * White clears the container background. Any other color becomes a top-to-bottom gradient
         * from that color to the same RGB at 20% of its alpha. For opaque red 0xFFFF0000 the end
         * color is 0x33FF0000, because 255 * 0.2 truncates to 51.
         */
        fun setBackgroundColorGradient(colorInt: Int) {
            bannerContainer.background = if (colorInt != Color.WHITE) {
                val gradientColors = intArrayOf(
                    colorInt,
                    colorInt.run {
                        val alpha = (Color.alpha(this) * 0.2).toInt()
                        val red = Color.red(this)
                        val green = Color.green(this)
                        val blue = Color.blue(this)
                        Color.argb(alpha, red, green, blue)
                    },
                )
                GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors)
            } else null
        }
    }

    /**
     * The list instance is shared with the page listener and the image targets, which write colors
     * into its Banner objects.
     */
    data class BannerItem(val banners: ArrayList<Banner>)

    /**
     * Binds each pager page with the banner image and its title.
     */
    class BannerItemBinder : BaseBannerAdapter<Banner>() {
        override fun b(): Int = 2131558664

        override fun a(holder: BaseViewHolder<Banner>?, t: Banner?) {
            holder?.run {
                val image = holder.a<ImageView>(R.id.image)
                val name = holder.a<TextView>(R.id.drama_name)
                t?.run {
                    val context = itemView.context
                    val imgUrl = this.imgUrl
                    val options: RequestOptions =
                        RequestOptions().transform(RoundedCorners(DisplayUtils.dpToPx(context, 8f)))
                    // Crops the image to fill the view, then rounds its corners by 8 dp, in that
                    // order.
                    options.transform(CenterCrop(), RoundedCorners(DisplayUtils.dpToPx(context, 8f)))
                    // The same drawable is shown while loading and on error.
                    Glide.with(context).load(imgUrl)
                        .placeholder(2131755034)
                        .error(2131755034)
                        .apply(options)
                        .into(image!!)
                    name?.apply {
                        text = title
                    }
                }
            }
        }
    }
}
