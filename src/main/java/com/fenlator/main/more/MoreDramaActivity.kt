/*
 * Shows a paged list of column items, with an optional banner carousel above it, set up entirely
 * from Intent extras read in initView. createObserver subscribes to four LiveData streams of
 * DramaViewModel3 and requests banners and then the first page. requestPageData picks one of four
 * view-model calls from loadsType, apiVersion and itemEndpoint, and whichever list stream answers
 * binds its rows into homeListAdapter. The loading and hasMore flags are shared by
 * requestPageData, the observers and the scroll listener, which advances pageNum only when the
 * scroll view reaches the bottom, no request is outstanding and the last page had rows. Row taps
 * go through ItemListener, which asks for login first when needed and then opens the player for
 * that row.
 */
package com.fenlator.main.more

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.fenlator.R
import com.fenlator.base.v2.BaseActivityV2
import com.fenlator.common.unit.DramaClickAction
import com.fenlator.databinding.ActivityDramaMoreBinding
import com.fenlator.mvc.account.service.UserService
import com.fenlator.mvc.drama.DramaViewModel3
import com.fenlator.mvc.home.v3.HomeV3ColumnItemsResponse
import com.fenlator.utils.BusinessRouter
import dagger.hilt.android.AndroidEntryPoint
import app.api.SpacingItemDecoration
import goods.HomeBannerAdapter
import goods.RankingAdapter
import javax.inject.Inject
import listeners.BaseAdapter
import listeners.ItemClickListener
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.state.ResultState
import app.model4.BannerData
import app.model4.HomeListBean
import app.ui.common.UiUtils

@AndroidEntryPoint
class MoreDramaActivity :
    Hilt_MoreDramaActivity<BaseViewModel, ActivityDramaMoreBinding>() {
    /**
     * Filled by Hilt field injection; ItemListener dereferences it with !!, so it must be non-null
     * by the time a row is tapped or a NullPointerException is thrown.
     */
    @JvmField
    @Inject
    var userService: UserService? = null

    private val moreRequest = DramaViewModel3()
    private val homeListAdapter = RankingAdapter(R.layout.item_hit_list3)

    /**
     * Selects the request family in requestPageData; a value other than the two companion
     * constants sends no request.
     */
    private var loadsType = LOADS_TYPE_MORE
    private var columnType = 1
    /**
     * Falls back to columnType both when the extra is absent and, in initView, when it is zero or
     * negative.
     */
    private var businessType = 1
    private var columnStr: String? = ""
    private var columnId: Long = 0
    private var apiVersion: String? = ""
    private var moreAction = "more"
    private var itemEndpoint = ""
    private var showBusinessTypeTag = false
    /**
     * Page counter starting at 1 and only incremented by the scroll listener; the bind helpers
     * receive true as their last argument only while it is 1.
     */
    private var pageNum = 1
    private var pageSize = 15
    /**
     * Set to true by requestPageData and cleared when one of the three list observers sees a
     * non-Loading state; while it is true the scroll listener sends no further page request.
     */
    private var loading = false
    /**
     * Cleared when a page comes back with null or empty rows, which stops paging; a non-200 v3
     * response leaves it unchanged.
     */
    private var hasMore = true

    override fun initView(savedInstanceState: Bundle?) {
        loadsType = intent.getIntExtra("loadsType", LOADS_TYPE_MORE)
        columnType = intent.getIntExtra("columnType", 1)
        businessType = intent.getIntExtra("businessType", columnType)
        columnStr = intent.getStringExtra("columnStr")
        columnId = intent.getLongExtra("columnId", 0)
        apiVersion = intent.getStringExtra("apiVersion")
        moreAction = intent.getStringExtra("moreAction") ?: "more"
        itemEndpoint = intent.getStringExtra("itemEndpoint") ?: ""
        showBusinessTypeTag = intent.getBooleanExtra("showBusinessTypeTag", false)
        // Example: columnType 4 with a businessType extra of 0 gives businessType 4 here.
        if (businessType <= 0) businessType = columnType
        if (apiVersion == null) apiVersion = ""
        // The elvis operator above already replaces null, so this check also turns an empty string
        // into the default.
        if (moreAction.isNullOrEmpty()) moreAction = "more"
        homeListAdapter.showBusinessTypeTag = showBusinessTypeTag
        // Rebinds any rows already held by the adapter so the new tag flag shows on them.
        homeListAdapter.notifyDataSetChanged()
        mDatabind.moreMenu.applyTheme()
        mDatabind.moreMenu.binding.menuMaxTitle.gravity = Gravity.CENTER
        mDatabind.moreMenu.binding.menuMaxTitle.textSize = 18f
        mDatabind.moreMenu.setMaxTitle(columnStr)
        UiUtils.addDecorationOnce(mDatabind.moreList, SpacingItemDecoration(this, 1, 13))
        mDatabind.moreList.layoutManager = LinearLayoutManager(this)
        mDatabind.moreList.adapter = homeListAdapter
        homeListAdapter.setOnItemClickListener(clickListener)
        mDatabind.moreScroll.setOnScrollChangeListener(scrollListener)
        mDatabind.moreUp.setOnClickListener { view: View -> scrollToTop(view) }
    }

    private fun scrollToTop(view: View) {
        mDatabind.moreScroll.smoothScrollTo(0, 0)
    }

    override fun createObserver() {
        //轮播图
        moreRequest.dramaListData.observe(this) { state ->
            parseState(state, { bannerList -> handleBanners(bannerList) })
        }
        // Banners are requested before the first list page, and their result arrives through the
        // dramaListData observer.
        moreRequest.obtainBannerList_V2(3)
        //非轮播图的
        moreRequest.detailData.observe(this) { state ->
            if (state !is ResultState.Loading) loading = false
            parseState(state, { homeListBean -> handleDetailResult(homeListBean) })
        }
        //轮播图对应的
        moreRequest.mediaDetailData.observe(this) { state ->
            if (state !is ResultState.Loading) loading = false
            parseState(state, { homeListBean -> handleListResult(homeListBean) })
        }
        moreRequest.recommendData.observe(this) { state ->
            if (state !is ResultState.Loading) loading = false
            parseState(state, { response -> handleResponse(response) })
        }
        // Runs only after all four observers are attached, so the first page's result already has
        // a subscriber.
        requestPageData()
    }

    fun handleBanners(bannerList: ArrayList<BannerData>) {
        // With an empty list nothing is configured and the banner keeps its layout visibility.
        if (bannerList.isNotEmpty()) {
            mDatabind.moreBanner.visibility = View.VISIBLE
            mDatabind.moreBanner.apply {
                h(SizeUtils.dp2px(6.0f))
                setIndicatorVisibility(View.VISIBLE)
                i(0)
                g(ContextCompat.getColor(mActivity, R.color.indicator_normal),
                    ContextCompat.getColor(mActivity, R.color.indicator_select))
                setLifecycleRegistry(lifecycle)
                j()
                n()
                l(this@MoreDramaActivity.resources.getDimensionPixelOffset(R.dimen.home_banner_space))
                m(2)
                setAdapter(HomeBannerAdapter())
                // The click handler indexes the same bannerList passed to this call, so page
                // positions map to this list.
                setOnPageClickListener { _: View, position: Int ->
                    UiUtils.openTarget(this@MoreDramaActivity, this@MoreDramaActivity, bannerList[position]) }
                c(bannerList)
            }
        }
    }

    fun handleListResult(homeListBean: HomeListBean) {
        // Same handling as handleDetailResult: rows are bound, and an empty or null page ends
        // paging.
        hasMore = !homeListBean.rows.isNullOrEmpty()
        UiUtils.bindListData(homeListAdapter, homeListBean.rows, -1, pageNum == 1)
    }

    private fun handleDetailResult(homeListBean: HomeListBean) {
        hasMore = !homeListBean.rows.isNullOrEmpty()
        UiUtils.bindListData(homeListAdapter, homeListBean.rows, -1, pageNum == 1)
    }

    private fun handleResponse(response: HomeV3ColumnItemsResponse) {
        // On any other code, null is bound instead of rows, still flagged by whether this is the
        // first page.
        if (response.code == 200) {
            hasMore = !response.data?.rows.isNullOrEmpty()
            UiUtils.bindListData(homeListAdapter, response.data?.rows, -1, pageNum == 1)
        } else {
            UiUtils.bindListData(homeListAdapter, null, -1, pageNum == 1)
        }
    }

    private fun requestPageData() {
        loading = true
        // MORE with apiVersion exactly "v3" and an endpoint uses the endpoint call; MORE with "v3"
        // and no endpoint uses moreAction and columnId; MORE otherwise uses the second-column
        // call; BANNER uses the condition call.
        if (loadsType == LOADS_TYPE_MORE) {
            if ("v3" == apiVersion) {
                if (itemEndpoint.isNotEmpty()) {
                    moreRequest.obtainHomeV3ByEndpoint(businessType, moreAction, pageNum, pageSize, itemEndpoint)
                } else {
                    moreRequest.obtainHomeV3MoreAction(businessType, moreAction, pageNum, pageSize, columnId)
                }
            } else {
                moreRequest.obtainDataBySecondColumnId_V2(columnType, pageNum, pageSize, columnId)
            }
        }
        if (loadsType == LOADS_TYPE_BANNER) {
            // This call takes the paging arguments first and columnType after them, unlike the
            // second-column call.
            moreRequest.obtainDataByCondition_V2(pageNum, pageSize, columnType, columnId)
        }
    }

    //统一处理条目点击的监听
    private val clickListener: ItemClickListener = ItemListener(this)

    /**
     * Holds the activity explicitly and runs the tap body with it as the receiver.
     */
    class ItemListener(@JvmField val outer: MoreDramaActivity) : ItemClickListener {
        override fun onItemClick(adapter: BaseAdapter<*, *>, view: View, position: Int) = with(outer) {
        // An unauthenticated tap is deferred: the DramaClickAction built from this listener, the
        // position and 2 is invoked as the callback passed to openLogin.
        if (!userService!!.isAuthenticated()) {
            val action = DramaClickAction(this@ItemListener, position, 2)
            userService!!.openLogin(this, null, { action.invoke() }, false)
        } else {
            // 已登录
            openItem(position)
        }
        }
    }

    private fun openItem(position: Int) {
        // position must lie within the adapter's current data list.
        val item = homeListAdapter.data[position]
        // Example: an item with businessType 0 under columnType 3 opens the player with type 3.
        val finalType = if (item.businessType > 0) item.businessType else columnType
        BusinessRouter.openPlayerSimple(this, finalType, item.businessId)
    }

    //统一处理滚动的监听
    private val scrollListener: View.OnScrollChangeListener =
        View.OnScrollChangeListener { v: View, _: Int, scrollY: Int, _: Int, _: Int ->
            if (UiUtils.isNestedScrollAtBottom(scrollY, v) && !loading && hasMore) {
                // Only one page is requested per bottom hit, because requestPageData sets loading
                // until a result state arrives.
                pageNum++
                requestPageData()
            }
            // For scrollY from 1 to 50 visibility is left unchanged, so the button stays visible
            // while scrolling back up until scrollY reaches 0.
            if (scrollY > 50) mDatabind.moreUp.visibility = View.VISIBLE
            if (scrollY == 0) mDatabind.moreUp.visibility = View.GONE
        }

    companion object {
        /**
         * Values for the loadsType extra; initView defaults to LOADS_TYPE_MORE when the extra is
         * absent.
         */
        const val LOADS_TYPE_BANNER = 1
        const val LOADS_TYPE_MORE = 2

        /** Opens row [position] of [activity]'s list (after a login that a row tap asked for). */
        @JvmStatic
        fun selectItem(activity: MoreDramaActivity, position: Int) = activity.openItem(position)

        /** A v3 column page, handed on by ResultHandler kind 6. */
        @JvmStatic
        fun handleResponse(activity: MoreDramaActivity, response: HomeV3ColumnItemsResponse) = activity.handleResponse(response)

        /** The column list's state (detailData), handed on by StateObserver kind 9. */
        @JvmStatic
        fun observeErrorState(activity: MoreDramaActivity, state: ResultState<HomeListBean>?) =
            parseState(state, { activity.handleDetailResult(it) })
    }
}
