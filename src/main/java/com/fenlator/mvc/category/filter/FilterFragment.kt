/*
 * Shows a paged, load-more list of media items filtered by values the host activity passes as
 * intent extras, and opens the player when an item is tapped. initStatusView copies those extras
 * into the public fields, where -1 marks an absent filter, and requestPage turns the fields plus
 * sortType into a CategoryQueryBo for each page. onViewCreated overlays a SortHeaderView on the
 * activity's content root and pads the list so it is not covered. A sort change goes through
 * SortTypeListener, which writes sortType and refreshes, and onDestroyView detaches the header
 * again.
 */
package com.fenlator.mvc.category.filter

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.category.bean.CategoryQueryBo
import com.fenlator.R
import com.fenlator.databinding.AdapterHomeListBinding
import com.fenlator.ext.checkTagDebug
import com.fenlator.mvc.category.CategoryApi
import com.fenlator.mvc.drama.subject.viewmodel.SubjectViewModel
import com.fenlator.utils.BusinessRouter
import home.HomeListAdapter
import listener.OnItemClickListener
import app.model2.MediaBean
import common.result.CommonResult
import recycler.ItemAdapter
import androidx.core.content.ContextCompat
import top.wangchenyan.common.net.apiCall
import top.wangchenyan.common.widget.TitleLayout
import com.blankj.utilcode.util.SizeUtils
import app.ui.widget.SortHeaderView

class FilterFragment : FilterFragmentBase<MediaBean>() {
    private val logTag: String = FilterFragment::class.simpleName.orEmpty()
    private val subjectViewModel by activityViewModels<SubjectViewModel>()

    // 创建变量
    var categoryId: Long = 0
    var permission: Long = 0
    var sortView: SortHeaderView? = null
    var businessType: Int = 1
    var updateStatus:Int = -1
    var orderByColumn:Int = 1
    /**
     * Selected sort order. Its value becomes orderByColumn in every query, and SortTypeListener
     * overwrites it when the user picks another sort.
     */
    var sortType = SortHeaderView.SortType.HOT

    override suspend fun getData(page: Int): CommonResult<List<MediaBean>> {
        logTag.checkTagDebug("loadMoreData page=$page")
        return requestPage(page)
    }

    override fun setupAdapter(adapter: ItemAdapter<MediaBean>) {
        val listAdapter = HomeListAdapter(object : OnItemClickListener<MediaBean> {
            override fun onItemClick(position: Int, item: MediaBean) {
                logTag.checkTagDebug("$item")
                BusinessRouter.openPlayerSimple(
                    requireContext(),
                    item.businessType ?.let {
                        // A positive item businessType wins. Zero, negative or null falls back to
                        // the fragment's own, so an item with 0 opens with the screen's type, for
                        // example 1.
                        if (it > 0) item.businessType!! else businessType
                    }  ?:businessType,
                    item.businessId
                )
            }
        })
        adapter.register(
            listAdapter,
            AdapterHomeListBinding::class,
            MediaBean::class
        )
    }

    override fun isLoadMoreEnabled(): Boolean {
        return true;
    }

    private suspend fun requestPage(page: Int): CommonResult<List<MediaBean>> {
        // Each -1 sentinel left by initStatusView becomes null, so that filter is left out of the
        // query. categoryId keeps its field default of 0 only if initStatusView has not run.
        val query = CategoryQueryBo(
            businessType = businessType,
            categoryIdList = if (categoryId != -1L) listOf(categoryId) else null,
            updateStatus = if (updateStatus != -1) updateStatus else null,
            permission = if (permission != -1L) permission else null,
            orderByColumn = sortType.value.toString()
        )
        // Page size is fixed at 10, and page is passed through as the base class supplies it.
        val result = apiCall { CategoryApi.api.listByCategoryId(query, page, 10) }
        return if (result.f()) {
            val rows = result.c().rows
            // Null or empty rows are reported as an empty list rather than null, with no message.
            CommonResult(
                top.wangchenyan.common.CommonApp.b().d.e,
                if (rows.isNullOrEmpty()) emptyList() else rows,
                null
            )
        } else {
            val code = result.a()
            val msg = result.d()
            // A failed request must never report the success code
            CommonResult(
                if (code != top.wangchenyan.common.CommonApp.b().d.e) code else Int.MIN_VALUE,
                null,
                msg
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The header was added to the activity's content view, not to this fragment's view, so it
        // has to be removed here or it would stay on screen after this view is destroyed.
        sortView?.let {
            val parent = it.parent
            if (parent is android.view.ViewGroup) {
                parent.removeView(it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = activity
        if (activity != null) {
            val sortHeader = SortHeaderView(activity).apply {
                sortType = this@FilterFragment.sortType
                setOnSortChangeListener(SortTypeListener(this@FilterFragment))
            }
            val root = activity.findViewById<ViewGroup>(android.R.id.content)
            val params = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                SizeUtils.dp2px(52f)
            ).apply {
                // Place the sort header below the title bar and the status bar
                val titleH = titleLayout?.height ?: SizeUtils.dp2px(48f)
                // Looks up the platform status bar dimension by name. If no such resource is
                // found, the height counts as 0.
                val statusBarH = resources.getIdentifier("status_bar_height", "dimen", "android")
                    .takeIf { it > 0 }?.let { resources.getDimensionPixelSize(it) } ?: 0
                // For example, a 48dp fallback title height at density 3 gives 144px; with a 72px
                // status bar the header starts at 216px.
                topMargin = titleH + statusBarH
            }
            root.addView(sortHeader, params)
            sortView = sortHeader
        }
        recyclerView.apply {
            // Pushes the list content below the 52dp header. The 52dp is added to whatever top
            // padding already exists.
            val padTop = paddingTop + SizeUtils.dp2px(52f)
            setPadding(paddingLeft, padTop, paddingRight, paddingBottom)
        }

    }

    override fun initStatusView() {
        // A missing extra keeps the current businessType, which defaults to 1.
        businessType = activityIntent().getIntExtra("businessType", businessType)
        categoryId = activityIntent().getLongExtra("categoryId", -1)
        permission = activityIntent().getLongExtra("permission", -1)
        updateStatus = activityIntent().getIntExtra("updateStatus", -1)
        orderByColumn = activityIntent().getIntExtra("orderByColumn", -1)
        val title: String? = activityIntent().getStringExtra("title")

        logTag.checkTagDebug("updateStatus=$updateStatus, orderByColumn=$orderByColumn")
        // An orderByColumn of 1 selects TIME, any other value except -1 selects HOT, and -1 leaves
        // the current sortType.
        if (orderByColumn != -1) {
            sortType = if (orderByColumn == 1) SortHeaderView.SortType.TIME else SortHeaderView.SortType.HOT
        }

        // sortView is null until onViewCreated has built the header. In that case the header takes
        // sortType when it is created.
        sortView?.sortType = sortType

        super.initStatusView()

        // Title text, centring and background colour are applied only when the title extra is
        // present and the base class provides a titleLayout.
        if (title != null) {
            titleLayout?.apply {
                setTitleText(title)
                setTitleCenter(true)
                setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_281C1C
                    )
                )
            }
        }
    }


}
