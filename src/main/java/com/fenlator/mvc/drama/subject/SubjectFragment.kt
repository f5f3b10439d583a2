/*
 * Shows a paged list of HomeInfoBean items for one column, with a sort header pinned above it.
 * initStatusView reads loadsType, columnType and columnId from the activity intent, and getData
 * uses them to pick banner or column loading for each page. Server responses are turned into
 * CommonResult values. The header is added to the activity's content view in onViewCreated and
 * removed in onDestroyView. Sort changes reach this class through SortChangeForwarder, which sets
 * sortType and calls loadData(true).
 */
package com.fenlator.mvc.drama.subject

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.fenlator.R
import com.fenlator.databinding.AdapterHomeListBinding
import com.fenlator.ext.checkTagDebug
import com.fenlator.mvc.drama.DramaApi
import com.fenlator.mvc.drama.detail.item.HomeListItemBinder
import com.fenlator.mvc.drama.subject.viewmodel.SubjectViewModel
import com.fenlator.utils.BusinessRouter
import recycler.ItemAdapter
import data.DataByConditionBean
import listener.ItemClickListener
import app.model4.HomeInfoBean
import common.result.CommonResult
import top.wangchenyan.common.CommonApp
import top.wangchenyan.common.net.apiCall
import top.wangchenyan.common.widget.TitleLayout
import com.blankj.utilcode.util.SizeUtils
import app.ui.widget.SortHeaderView

class SubjectFragment : SubjectBaseFragment<HomeInfoBean>() {

    
    private val TAG = SubjectFragment::class.simpleName.orEmpty()
    
    private val viewModel:SubjectViewModel by activityViewModels<SubjectViewModel>()

    /**
     * A value of 1 selects loadBannerData; 2 and any other value select loadMoreData.
     * initStatusView overwrites this default from the intent.
     */
    private var loadsType: Int = 2
    private var columnType: Int = 1
    private var columnId: Long = 0L
    /**
     * This is public so SortChangeForwarder can set it. Only loadMoreData sends it to the server;
     * banner loading ignores it.
     */
    var sortType: SortHeaderView.SortType = SortHeaderView.SortType.HOT

    private var sortHeader: SortHeaderView? = null

    override suspend fun getData(page: Int): CommonResult<List<HomeInfoBean>> {
        TAG.checkTagDebug()
        // Without a positive columnId no request is made, and an empty success result comes back
        // instead. initStatusView also shows the empty state in this case.
        if (columnId <= 0L) {
            return CommonResult(CommonApp.b().d.e, emptyList(), null)
        }
        return when (loadsType) {
            2 -> loadMoreData(page)
            1 -> loadBannerData(page)
            else -> loadMoreData(page)
        }
    }

    override fun setupAdapter(adapter: ItemAdapter<HomeInfoBean>) {
        // A positive businessType takes priority. Otherwise columnType is used, so businessType 0
        // with columnType 3 opens the player with 3.
        val itemBinder = HomeListItemBinder(object : ItemClickListener<HomeInfoBean> {
            override fun onItemClick(position: Int, item: HomeInfoBean) {
                TAG.checkTagDebug()
                BusinessRouter.openPlayerSimple(
                    requireContext(),
                    item.businessType.takeIf { it > 0 } ?: columnType,
                    item.businessId
                )
            }
        })
        adapter.register(itemBinder, AdapterHomeListBinding::class, HomeInfoBean::class)
    }

    override fun isRefreshEnabled(): Boolean = true

    override fun isLoadMoreEnabled(): Boolean = true

    suspend fun loadBannerData(page: Int):CommonResult<List<HomeInfoBean>>{
        val params = hashMapOf<String, String>().apply {
            this["pageNum"] = page.toString()
        }
        val listResult = apiCall {
            // Only pageNum goes in the query map. The column id and type travel in the request
            // body.
            DramaApi.getService().getDataByCondition(params, DataByConditionBean(columnId,columnType,4))
        }
        // Null or empty rows become an empty list with the success code, so paging sees a success
        // with no items rather than an error.
        return if (listResult.f()) {
            val rows = listResult.c().rows
            if (rows.isNullOrEmpty()) {
                CommonResult(CommonApp.b().d.e, emptyList(), null)
            } else {
                CommonResult(CommonApp.b().d.e, rows, null)
            }
        } else {
            val code = listResult.a()
            val msg = listResult.d()
            // The success code never stands for a failure
            CommonResult(if (code != CommonApp.b().d.e) code else Int.MIN_VALUE, null, msg)
        }
    }
    /**
     * All four values are sent as strings, and the sort is sent as sortType.value, so each sort
     * change requests a differently ordered page.
     */
    suspend fun loadMoreData(page: Int): CommonResult<List<HomeInfoBean>> {
        val params = hashMapOf<String, String>().apply {
            this["columnType"] = columnType.toString()
            this["columnId"] = columnId.toString()
            this["pageNum"] = page.toString()
            this["sortType"] = sortType.value.toString()
        }
        val listResult = apiCall { DramaApi.getService().getDataByColumnId(params) }
        return if (listResult.f()) {
            val rows = listResult.c().rows
            if (rows.isNullOrEmpty()) {
                CommonResult(CommonApp.b().d.e, emptyList(), null)
            } else {
                CommonResult(CommonApp.b().d.e, rows, null)
            }
        } else {
            val code = listResult.a()
            val msg = listResult.d()
            // The success code never stands for a failure
            CommonResult(if (code != CommonApp.b().d.e) code else Int.MIN_VALUE, null, msg)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The header hangs off the activity's content view, not the fragment's view. It outlives
        // the fragment's view unless it is detached here.
        sortHeader?.let { header ->
            (header.parent as? ViewGroup)?.removeView(header)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = this.activity
        if (activity != null) {
            val header = SortHeaderView(activity)
            header.setOnSortChangeListener(SortChangeForwarder(this))

            // The header overlays the content area. Its top margin is the title height plus the
            // status bar height, so it sits just under the title.
            val rootParent = activity.findViewById<ViewGroup>(android.R.id.content)
            val lp = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                SizeUtils.dp2px(52f)
            )
            // Before layout the title height is 0, so 48dp is used instead.
            val titleH = titleLayout()?.height?.takeIf { it > 0 } ?: SizeUtils.dp2px(48f)
            val statusH = run {
                // If the system status bar dimension is missing, 0 is used, and the header then
                // sits just under the title height.
                val resId = resources.getIdentifier("status_bar_height", "dimen", "android")
                if (resId > 0) resources.getDimensionPixelSize(resId) else 0
            }
            lp.topMargin = titleH + statusH
            rootParent.addView(header, lp)

            sortHeader = header
        }

        // 让列表为 SortHeaderView 预留空间，避免被遮挡
        val cv = recyclerView
        // 52dp matches the header height set above. It is added to the existing padding, so each
        // call to onViewCreated stacks another 52dp.
        val paddingTop = cv.paddingTop + SizeUtils.dp2px(52f)
        cv.setPadding(
            cv.paddingLeft,
            paddingTop,
            cv.paddingRight,
            cv.paddingBottom
        )
    }

    override fun initStatusView() {
        loadsType = activityIntent().getIntExtra("loadsType", 2)
        // The fallback here is 0, not the field's initial 1.
        columnType = activityIntent().getIntExtra("columnType", 0)
        columnId = activityIntent().getLongExtra("columnId", 0L)
        val columnStr = activityIntent().getStringExtra("columnStr")
        TAG.checkTagDebug()

        // Returning here skips super.initStatusView, so the base status setup never runs for a
        // missing column.
        if (columnId <= 0L) {
            showEmptyState()
            return
        }
        super.initStatusView()

        // The title is set only when the intent supplies columnStr; otherwise the title layout
        // keeps its existing text.
        if (columnStr != null){
            val layout: TitleLayout? = titleLayout()
            if (layout != null) {
                layout.setTitleText(columnStr)
                layout.setTitleCenter(true)
                layout.setBackgroundColor(ContextCompat.getColor(this.requireContext(), R.color.app_theme_bg))
            }
        }
    }
}
