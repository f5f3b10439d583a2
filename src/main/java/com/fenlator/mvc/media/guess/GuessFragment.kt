/*
 * Shows a refreshable, pageable list of HomeInfoBean items, with getData supplying each page.
 * initStatusView reads loadsType, businessType and the title from the activity intent.
 * onViewCreated overlays a SortHeaderView on the activity content just below the title and pads
 * the list by the same height. GuessSortChangeListener stores a new sortType and reloads. Each
 * page is fetched through GuessPageRequest on the IO dispatcher with a page size of 15, and
 * tapping an item opens the player for it.
 */
package com.fenlator.mvc.media.guess

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.fenlator.databinding.AdapterHomeListBinding
import com.fenlator.ext.showToast
import com.fenlator.mvc.drama.detail.item.HomeListItemBinder
import com.fenlator.mvc.media.guess.viewmodel.GuessViewModel
import com.fenlator.utils.BusinessRouter
import app.model4.HomeInfoBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import listener.OnItemClickListener
import common.result.CommonResult
import recycler.ItemAdapter
import app.ui.widget.SortHeaderView
import app.ui.widget.SortHeaderView.SortType
import top.wangchenyan.common.CommonApp
import com.blankj.utilcode.util.SizeUtils

class GuessFragment: BaseGuessFragment<HomeInfoBean>() {

    val logTag: String = GuessFragment::class.simpleName.orEmpty()

    var loadsType: Int = 2 // 默认类型:猜你喜欢

    // 排序状态
    var sortType: SortType = SortType.HOT
    var sortHeader: SortHeaderView? = null

    /**
     * Set from the intent extra columnType with default 0, sent as the request's businessType and
     * used when an item's own businessType is not positive.
     */
    var businessType: Int? = null

    // Activity 作用域的 ViewModel
    private val viewModel: GuessViewModel by activityViewModels()

    override suspend fun getData(pageNum: Int): CommonResult<List<HomeInfoBean>> {
        showToast(logTag)
        // Both branches call loadMoreData, so loadsType does not change what is loaded.
        return when (loadsType) {
            2 -> {
                loadMoreData(pageNum)
            }

            else -> {
                loadMoreData(pageNum)
            }
        }
    }


    override fun setupAdapter(adapter: ItemAdapter<HomeInfoBean>) {
        adapter.register(
            HomeListItemBinder(
                itemClickListener = object : OnItemClickListener<HomeInfoBean> {
                    override fun onItemClick(position: Int, item: HomeInfoBean) {
                        showToast(logTag)
                        // item.businessType is used only when it is greater than zero; otherwise
                        // the fragment's businessType is passed.
                        BusinessRouter.openPlayerSimple(requireContext(), item.businessType.takeIf { it > 0 }
                            ?: businessType, item.businessId)
                    }
                }
            ),
            AdapterHomeListBinding::class, HomeInfoBean::class
        )
    }

    override fun isRefreshEnabled(): Boolean {
        return true
    }

    override fun isLoadMoreEnabled(): Boolean {
        return true
    }

    /**
     * 猜你喜欢数据加载
     */
    suspend fun loadMoreData(pageNum: Int): CommonResult<List<HomeInfoBean>> {
        val map: HashMap<String, String> = HashMap()
        map["businessType"] = "$businessType"
        map["pageNum"] = "$pageNum"
        map["pageSize"] = "15"
        map["sortType"] = "${sortType.value}"
        val response = withContext(Dispatchers.IO) { GuessPageRequest(map).execute() }
        val commonConfig = CommonApp.b().d
        return if (response.f()) {
            // Null and empty rows both produce emptyList(), so the data is never null on this
            // branch.
            if (response.c().rows.isNullOrEmpty()) {
                CommonResult<List<HomeInfoBean>>(commonConfig.e, emptyList(), null)
            } else {
                CommonResult<List<HomeInfoBean>>(
                    commonConfig.e,
                    response.c().rows!!,
                    null
                )
            }
        } else {
            // A failing response whose code equals commonConfig.e gets Int.MIN_VALUE instead, so
            // the result's code never equals commonConfig.e on this path.
            val code = if (response.a() == commonConfig.e) Int.MIN_VALUE else response.a()
            CommonResult<List<HomeInfoBean>>(code, null, response.d())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // 清理SortHeaderView（既然它在外部添加，就需要在这里移除）
        sortHeader?.let { header: View ->
            val parent = header.parent
            if (parent is ViewGroup) {
                parent.removeView(header)
            }
        }
    }

    /**
     * 创建排序头部View
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no activity no header is added and sortHeader stays null, but the list padding
        // below is still added.
        activity?.let { act ->
            // 创建 SortHeaderView
            val sortHeaderView = SortHeaderView(act)
            sortHeaderView.setOnSortChangeListener(GuessSortChangeListener(this))

            // 找到根容器（Activity的布局根view）
            val rootView = act.findViewById<ViewGroup>(android.R.id.content)

            // SortHeaderView layout height ~ dp 52
            val sortHeaderHeight = SizeUtils.dp2px(52f)
            val sortHeaderLp = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, sortHeaderHeight
            )

            // 计算 title 高度与状态栏高度
            val titleH = (titleLayout()?.height)?.takeIf { it > 0 } ?: SizeUtils.dp2px(48f)
            // Title height falls back to 48dp when there is no title layout or it is not yet
            // measured, and status height is 0 if the framework dimen is missing. Example: a 144px
            // title and a 72px status bar give a 216px top margin.
            val statusId = resources.getIdentifier("status_bar_height", "dimen", "android")
            val statusH = if (statusId > 0) resources.getDimensionPixelSize(statusId) else 0
            // 将排序头定位到 title 的正下方（加上状态栏高度）
            sortHeaderLp.topMargin = titleH + statusH

            // 添加到根视图顶层
            rootView.addView(sortHeaderView, sortHeaderLp)
            this.sortHeader = sortHeaderView
        }
        
        // 调整列表内容区域的内边距
        val recyclerView = this.recyclerView
        // The 52dp matches the header height so the first rows start below the overlaid header; it
        // is added on top of any existing top padding.
        val currentPaddingTop = recyclerView.paddingTop
        val sortHeaderHeightPx = SizeUtils.dp2px(52f)
        recyclerView.setPadding(
            recyclerView.paddingLeft, 
            currentPaddingTop + sortHeaderHeightPx, 
            recyclerView.paddingRight, 
            recyclerView.paddingBottom
        )
    }

    /**
     * 读取页面参数并设置标题
     */
    override fun initStatusView() {
        // These extras are read before super.initStatusView() runs, with defaults 2 for loadsType
        // and 0 for businessType.
        loadsType = activityIntent().getIntExtra("loadsType", 2)
        businessType = activityIntent().getIntExtra("columnType", 0)
        val columnStr = activityIntent().getStringExtra("columnStr")
        super.initStatusView()
        // Title text, centring and background colour are set only when columnStr is present.
        columnStr?.let {
            titleLayout()?.setTitleText(it)
            titleLayout()?.setTitleCenter(true)
            titleLayout()?.setBackgroundColor(ContextCompat.getColor(requireContext(), 2131101121))
        }

    }

}
