/*
 * Shows a paged grid of recommended HomeInfoBean items for the drama held by the parent fragment's
 * DramaDetailViewModel. getData reads the drama's category from that shared view model and asks it
 * to fetch a page. It then hands back the view model's commentList as the page contents.
 * getSpanCount sets the column count, and the layout manager, the item binder and the spacing
 * decoration all use it, so columns and gaps line up. Tapping an item opens the player for that
 * item's business id.
 */
package com.fenlator.mvc.drama.detail.fragment

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenlator.common.LoadSirFragment
import com.fenlator.databinding.AdapterGuessYouLikeBinding
import com.fenlator.ext.checkTagDebug
import com.fenlator.mvc.drama.detail.item.GuessLikeGridItemBinder
import com.fenlator.mvc.drama.detail.viewmodel.DramaDetailViewModel
import com.fenlator.utils.BusinessRouter
import app.update.decoration.GridSpacingItemDecoration
import app.model4.HomeInfoBean
import common.result.CommonResult
import recycler.ItemAdapter
import top.wangchenyan.common.CommonApp
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ScreenUtils

class DramaGuessLikeFragment : LoadSirFragment<HomeInfoBean>() {

    private val tag = DramaGuessLikeFragment::class.simpleName.orEmpty()
    /**
     * The view model is scoped to the parent fragment, so it shares the detail state loaded there.
     * This fragment must therefore be hosted inside another fragment, or requireParentFragment
     * throws.
     */
    private val viewModel by viewModels<DramaDetailViewModel>(ownerProducer = { requireParentFragment() })

    override suspend fun getData(page: Int): CommonResult<List<HomeInfoBean>> {
        val detail = viewModel.detail.value
        val categoryId = detail?.categoryId
        // With no detail, or a null or 0 category, there is nothing to query. The method then
        // returns the success code with an empty list rather than an error.
        if (detail == null || categoryId == null || categoryId == 0L) {
            checkTagDebug(tag)
            return CommonResult(CommonApp.b().d.e, emptyList(), null)
        }
        val businessType = detail.businessType ?: 1
        val businessId = detail.businessId
        val pageSize = 15
        // The page data is read from viewModel.commentList after this call, not from result. That
        // relies on the list already being updated when fetchComments returns.
        val result = viewModel.fetchComments(
            businessType = businessType,
            dramaId = businessId,
            categoryIdAdapter = categoryId,
            pageNo = page,
            pageSize = pageSize,
        )
        return if (result.isSuccess()) {
            val data = viewModel.commentList.value
            CommonResult(CommonApp.b().d.e, data, null)
        } else {
            // 失败却带着成功码时改用 Int.MIN_VALUE
            CommonResult(if (result.code != CommonApp.b().d.e) result.code else Int.MIN_VALUE, null, result.msg)
        }
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        val spanCount = getSpanCount()
        return GridLayoutManager(requireContext(), spanCount)
    }

    override fun isEmptyEnabled(): Boolean {
        return false
    }

    override fun setupAdapter(adapter: ItemAdapter<HomeInfoBean>) {
        val spanCount = getSpanCount()
        adapter.register(
            item = GuessLikeGridItemBinder(
                fragment = requireActivity(),
                currentId = viewModel.detail.value?.businessType ?: 1,
                spanCount = spanCount,
                listener = { bean, _ ->
                    bean.businessId?.let { businessId ->
                        val type = if (bean.businessType > 0) bean.businessType else null
                        BusinessRouter.openPlayerSimple(requireContext(), type ?: viewModel.detail.value?.businessType ?: 1, businessId)
                    }
                }
            ),
            binding = AdapterGuessYouLikeBinding::class,
            data = HomeInfoBean::class,
        )
    }

    override fun setupRecyclerView(recyclerView: RecyclerView) {
        val spacing = SizeUtils.dp2px(8f)
        val paddingTop = SizeUtils.dp2px(5f)
        val paddingBottom = spacing
        val spanCount = getSpanCount()
        recyclerView.addItemDecoration(GridSpacingItemDecoration(spanCount, spacing, true))
        // With 8dp spacing the sides get 4dp each, the top gets 5dp plus 8dp, so 13dp, and the
        // bottom gets 8dp.
        val paddingHorizontal = spacing / 2
        recyclerView.setPadding(paddingHorizontal, paddingTop + spacing, paddingHorizontal, paddingBottom)
    }

    companion object {
        private fun getSpanCount(): Int {
            // The usable width is the screen minus 16dp of margins, and each column is 100dp wide.
            // The count uses integer division and is clamped to 3–6. For example, a 360dp screen
            // gives 344/100 = 3, and a 720dp screen gives 704/100 = 7, which clamps to 6.
            val availableWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(16f)
            val itemWidth = SizeUtils.dp2px(100f)
            return (availableWidth / itemWidth).coerceIn(3, 6)
        }
    }
}
