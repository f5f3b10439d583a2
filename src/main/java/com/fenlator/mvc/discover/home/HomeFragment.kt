/*
 * Builds a discovery feed as one RecyclerView over a mixed items list, with a MultiTypeAdapter
 * mapping each item class to its binder. initView lays down a fixed header block of placeholders
 * and records their positions. The presenter's show callbacks then replace those placeholders in
 * place and call the matching notify method. Paged recommendation rows are appended from
 * recommendIndex onward, each page followed by a single loading or end footer. loadData resets the
 * banner, cuts the list back to recommendIndex and asks the presenter for page 1, so initView must
 * run before any load or show call.
 */
package com.fenlator.mvc.discover.home

import android.graphics.Color
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.click.ItemAdapter
import app.click.ListFooter
import app.click.LoadingAdapter
import com.drakeet.multitype.MultiTypeAdapter
import com.fenlator.FmApp
import com.fenlator.R
import com.fenlator.mvc.account.service.UserService
import com.fenlator.mvp.model.bean.Banner
import com.fenlator.mvp.model.bean.DramaBean
import com.fenlator.mvp.model.bean.DramaPageBean
import com.fenlator.mvp.model.bean.RankItemBean
import com.fenlator.mvp.model.bean.RecCatListBean
import com.fenlator.mvp.presenter.FindPresenter
import com.fenlator.mvp.viewbinder.find.ArticleBinder
import com.fenlator.mvp.viewbinder.find.BannerBinder
import com.fenlator.mvp.viewbinder.find.DramaAdapter
import com.fenlator.mvp.viewbinder.find.DramaPageBinder
import com.fenlator.mvp.viewbinder.find.FindViewBinder
import com.fenlator.mvp.viewbinder.find.RecommendTabsBinder
import com.fenlator.widget.view.MultipleStatusView
import contract.IHomePresenter
import contract.HomeView
import banner.viewmodel.LoginEvent
import app.model.feed.Column
import app.model.feed.MediaItem
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import javax.inject.Inject
import com.fenlator.mvc.discover.home.DramaItemClickHandler
import com.fenlator.mvc.discover.home.ShowLoadErrorToast
import com.fenlator.mvc.discover.home.ShowRecommendErrorToast
import com.fenlator.mvc.discover.home.OpenRankingAction

class HomeFragment : HomeBaseFragment<HomeView, FindPresenter>(), HomeView {
    companion object {
        const val START_INDEX = 0
    }

    /**
     * hasMore follows the over flag of the last page received and is reset to true by loadData.
     * loading is cleared by showDramaPage and by loadData.
     */
    internal var hasMore = true
    /**
     * Position of the article recommendation placeholder, which is 2 after initView. While it is
     * still -1, showDramas only stops the refresh.
     */
    private var dramaIndex = -1
    /**
     * Start of the paged rows, which is 7 after initView: banner, header, articles, rank column,
     * header, category tabs, header. Everything from here to the end of items belongs to paging.
     */
    internal var recommendIndex = -1
    internal var loading = false
    /**
     * Maps "containerIndex_columnId" keys to the rank column's position in items.
     */
    private val tabIndexMap = mutableMapOf<String, Int>()
    internal lateinit var adapter: MultiTypeAdapter
    internal val items = mutableListOf<Any>()
    private val banners = arrayListOf<Banner>()
    private val dramaList = mutableListOf<DramaBean>()

    private lateinit var multiRankTabColumn: MediaItem
    /**
     * Maps each columnId to its tab title for the current rank tabs, and is rebuilt on every
     * showRankTabs.
     */
    private val columnIdMap = mutableMapOf<Int, String>()
    internal lateinit var mainRecyclerView: RecyclerView
    @Inject
    lateinit var userService: UserService
    private lateinit var recommendCatViewBinder: RecommendTabsBinder
    /**
     * Slot of the category tabs placeholder, which is 5 after initView. showRecCats writes there
     * without a check, so it must not run before initView.
     */
    private var recCatIndex = -1


    /**
     * Only the first footer is looked up, because a footer is only ever added right after this
     * removal and so at most one exists.
     */
    private fun removeFooter() {
        val pos = items.indexOfFirst { it is ListFooter }
        if (pos != -1) {
            items.removeAt(pos)
            adapter.notifyItemRemoved(pos)
        }
    }


    override fun showBanners(banners: List<Banner>) {
        this.banners.clear()
        this.banners.addAll(banners)
        // 更新items中的banner
        if (items.isNotEmpty() && items[0] is BannerBinder.BannerItem) {
            // The new BannerItem wraps the banners field itself, not the argument. The update
            // happens only if slot 0 still holds a banner item.
            items[0] = BannerBinder.BannerItem(this.banners)
            adapter.notifyItemChanged(0)
        }
        stopRefresh()
    }

    override fun showContent() {
        statusView?.showContent()
        setRefreshing(false)
        stopRefresh()
    }

    override fun showRankTabs(list: List<RankItemBean>) {
        // Each bean becomes a tab whose content is an ArticleBinder item holding a mutable copy of
        // its data.
        val rankTabs = list.map { bean ->
            MediaItem.RankTab(
                columnId = bean.columnId,
                title = bean.title,
                item = ArticleBinder.RecommendItem(bean.data.toMutableList())
            )
        }
        val column = multiRankTabColumn
        column.rankTabs = rankTabs
        columnIdMap.clear()
        rankTabs.forEach { tab ->
            columnIdMap[tab.columnId] = tab.title
        }

        // 针对性刷新 MediaItem（多排行榜入口）
        val index = items.indexOfFirst { it === column }
        if (index != -1) {
            adapter.notifyItemChanged(index)
        } else {
            items.add(column)
            adapter.notifyItemInserted(items.size - 1)
        }
        stopRefresh()
    }


    override fun showDramas(dramas: List<DramaBean>) {
        if (dramaIndex != -1) {
            items[dramaIndex] = ArticleBinder.RecommendItem(dramas)
            adapter.notifyItemChanged(dramaIndex)
        }
        stopRefresh()
    }

    override fun showRecCats(list: List<RecCatListBean>) {
        // An empty result leaves the empty placeholder in place.
        if (list.isEmpty()) return

        val tabList = list.map { item ->
            val tabTitle = item.name?.takeIf { it.isNotBlank() } ?: "未定义"
            // A tab with 10 rows shows only the first 6, and a null or blank name gets the
            // fallback title.
            val rows = item.rows.take(6)   // 最多取6条

            RecommendTabsBinder.RecommendItem.TabData(
                title = tabTitle,
                dramas = ArrayList(rows)
            )
        }

        // Tab 0 is the one selected in the new item.
        val recommendItem = RecommendTabsBinder.RecommendItem(tabList, 0)

        // 找到“推荐分类”占位位置并更新
        items[recCatIndex] = recommendItem
        adapter.notifyItemChanged(recCatIndex)
        stopRefresh()
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginEvent(event: LoginEvent) {
    }

    override fun onResume() {
        super.onResume()
        // Position 0 is the banner slot. When it is not laid out the lookup yields null, and the
        // is check skips it. A current page outside the banners range is ignored, and only a
        // banner with a bgColor turns the gradient white.
        mainRecyclerView.findViewHolderForAdapterPosition(START_INDEX).let {
            if (it is BannerBinder.BannerViewHolder) {
                val currentIndex = it.bannerPager.currentItem
                if (currentIndex >= 0 && currentIndex < banners.size) {
                    if (banners[currentIndex].bgColor != null) it.setBackgroundColorGradient(
                        Color.WHITE
                    )
                }
            }
        }
    }

    override fun showDramaPage(dramas: DramaPageBean) {
        loading = false
        // 更新加载更多状态
        hasMore = !dramas.over
        // dramaList counts every paged row received, and refreshMore uses that count to work out
        // the next page number; with a pageSize of 10 and 25 rows, it asks for page 3.
        dramaList.addAll(dramas.rows)
        if (recommendIndex != -1) {
            // The old footer is removed first, so the new rows land right after the previous ones
            // and the new footer ends the list. If recommendIndex is -1, rows only go into
            // dramaList.
            removeFooter()

            val startPos = items.size
            items.addAll(dramas.rows)
            if (hasMore) items.add(ListFooter.LoadingFooter)
            else items.add(ListFooter.EndFooter)

            // The range covers the new rows plus the one footer. For example, 10 rows appended at
            // size 20 report positions 20 to 30 as inserted.
            adapter.notifyItemRangeInserted(startPos, dramas.rows.size + 1)
        }

        stopRefresh()
    }


    override fun initView(view: View) {
        super.initView(view)
        mainRecyclerView = view.findViewById(R.id.recycler_view)
        Log.d("FindFragment", "3.Setting up RecyclerView")
        // Every decoration already on the view is removed, so calling initView again does not
        // stack them.
        while (mainRecyclerView.itemDecorationCount > 0) {
            mainRecyclerView.removeItemDecorationAt(0)
        }

        // The binder is kept in a field, and the same instance is registered below.
        recommendCatViewBinder=RecommendTabsBinder(DramaClickHandler(this))
        adapter = MultiTypeAdapter().apply {
            register(
                BannerBinder.BannerItem::class.java, BannerBinder(
                    BannerClickHandler(this@HomeFragment), BannerSaveHandler(this)
                )
            )
            register(
                ArticleBinder.RecommendItem::class.java, ArticleBinder(
                    DramaItemClickHandler(this@HomeFragment),
                    ShowLoadErrorToast(this@HomeFragment),
                    ShowRecommendErrorToast(this@HomeFragment)
                )
            )
            register(MediaItem::class.java, FindViewBinder(OpenRankingAction(this@HomeFragment)))
            register(RecommendTabsBinder.RecommendItem::class.java, recommendCatViewBinder)
            register(Column::class.java as Class<Any>, ItemAdapter(ColumnClickHandler(this@HomeFragment)))
            register(DramaPageBean::class.java, DramaPageBinder(TabScrollHandler(this@HomeFragment)))
            register(DramaBean::class.java, DramaAdapter())
            register(ListFooter::class.java as Class<Any>, LoadingAdapter())
        }

        items.apply {
            add(BannerBinder.BannerItem(arrayListOf()))
            add(Column(0, "猜你想看的文章"))
            // The position is read before the add, so dramaIndex is the placeholder's own
            // position.
            dramaIndex = items.size
            add(ArticleBinder.RecommendItem(mutableListOf()))
            val recommendList = emptyList<DramaBean>()


            add(MediaItem(MediaItem.LayoutMode.AUTO).apply {
                // The instance is kept so that showRankTabs can update it in place and find it by
                // identity.
                multiRankTabColumn = this
                rankTabs.forEach { tab -> columnIdMap[tab.columnId] = tab.title }
            })
            // 记录 items 里 MediaItem 和每个 tabIndex 对应的映射
            (items.lastIndex).let { containerIndex ->
                (items[containerIndex] as? MediaItem)?.let { mediaItem ->
                    mediaItem.rankTabs.forEachIndexed { pagerIndex, tab ->
                        val key =
                            "${containerIndex}_${tab.columnId}" // containerIndex: items里的位置，pagerIndex: MediaItem内部的tab索引
                        // Every key for this column maps to the container's position in items.
                        tabIndexMap[key] = containerIndex
                    }
                }
            }

            add(Column(0,"常看分类"))
//          占位，后续动态赋值
            recCatIndex=items.size
            add(RecommendTabsBinder.RecommendItem(emptyList(), 0))

            add(Column(R.drawable.ic_hot, "为你推荐"))
            // Set after the last header, so it equals the list size, 7, and paged rows are
            // appended from there.
            recommendIndex = items.size
            dramaList.addAll(recommendList)
        }

        adapter.items = items
        mainRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        mainRecyclerView.adapter = adapter
        // The listener receives this fragment so it can trigger load-more near the end of the
        // list.
        mainRecyclerView.addOnScrollListener(LoadMoreScrollListener(this))
    }

    /** Loads the next page of the recommended list (LoadMoreScrollListener, near the end of the list). */
    fun refreshMore() {
        (presenter as IHomePresenter?)?.loadDramaPage(dramaList.size / pageSize + 1, pageSize)
    }

    override fun lazyLoad() {
        // Lazy loading clears the refreshing flag and requests firstPage, while loadData requests
        // page 1.
        isRefreshing = false
        (presenter as IHomePresenter?)?.loadFindPage(firstPage, pageSize)
    }

    override fun createPresenter(): FindPresenter {
        // The presenter is attached to this fragment as soon as it is created.
        return FindPresenter().apply { attachView(this@HomeFragment) }
    }

    override fun loadData() {
        // Paging flags, banners and dramaList are reset, so refreshMore restarts its count from
        // page 1.
        isRefreshing = true
        hasMore = true
        loading = false
        banners.clear()

        if (items.isNotEmpty() && items[0] is BannerBinder.BannerItem) {
            items[0] = BannerBinder.BannerItem(arrayListOf())
            adapter.notifyItemChanged(0)
        }

        dramaList.clear()
        // Paged rows and the footer after the header block are removed here.
        if (recommendIndex != -1 && items.size > recommendIndex) {
            // For example, with recommendIndex 7 and 28 items, 21 entries are removed, leaving the
            // 7-entry header block.
            val count = items.size - recommendIndex
            items.subList(recommendIndex, items.size).clear()
            adapter.notifyItemRangeRemoved(recommendIndex, count)
        }
        removeFooter()
        if (!isRefreshing) {
            statusView?.let { statusView ->
                MultipleStatusView.showEmpty(statusView)
            }
        }
        setRefreshing(isRefreshing)
        (presenter as IHomePresenter?)?.loadFindPage(1, pageSize)
    }

    override fun onLoadMore() {
        // Posts null on the app-wide loadMoreEvent.
        FmApp.eventViewModel.loadMoreEvent.postValue(null)
    }
}
