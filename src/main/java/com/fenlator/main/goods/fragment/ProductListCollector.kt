/*
 * Receives product lists keyed by product class and picks the list for this fragment's class. It
 * fills the fragment's adapter with that list, sizes the recycler view to fit the whole grid and
 * restores an earlier selection. Saved state takes priority over the fragment's arguments when
 * restoring. An empty or missing list returns early and leaves the loading view and the adapter
 * untouched.
 */
package com.fenlator.main.goods.fragment

import app.payment.ProductData
import com.fenlator.ext.ToastKt
import kotlinx.coroutines.flow.FlowCollector
import com.blankj.utilcode.util.SizeUtils

class ProductListCollector(private val fragment: VIPMemberFragment) : FlowCollector<Map<Int, List<ProductData>>> {
    override suspend fun emit(value: Map<Int, List<ProductData>>) {
        val products = value[fragment.productClass] ?: emptyList()
        if (products.isEmpty()) return
        ToastKt.hide(fragment.loadingView)
        val goodsViewModel = fragment.activityViewModelLazy.value
        // Saved-state keys end with the product class, so each class keeps its own selection. A
        // blank saved id falls back to the preferred id argument.
        val lastSelectId = goodsViewModel.savedStateHandle.get<String?>("${"selected_product_id_"}${fragment.productClass}").orEmpty()
        val restoreProductId = lastSelectId.ifBlank { fragment.arguments?.getString("preferred_product_id").orEmpty() }
        val lastSelectName = goodsViewModel.savedStateHandle.get<String?>("${"selected_product_name_"}${fragment.productClass}").orEmpty()
        val restoreProductName = lastSelectName.ifBlank { fragment.arguments?.getString("preferred_product_name").orEmpty() }
        // The position is reset before the new items arrive, and the first item then becomes the
        // default selection.
        fragment.productAdapter.checkedPosition = -1
        fragment.productAdapter.setItems(products)
        if (products.isNotEmpty()) {
            fragment.productAdapter.selectItem(0)
        }
        val totalCount = products.size
        val columns = if (fragment.productClass == -1) 2 else 3
        // This rounds up. For example, 7 products in 3 columns give (7 + 2) / 3 = 3 rows, so the
        // height is 3 × 120 dp plus 2 × 4 dp of margins, converted to pixels.
        val rows = (totalCount + columns - 1) / columns
        val singleItemHeight = SizeUtils.dp2px(
            if (fragment.productClass == -1) 112f else 120f
        )
        val verticalMargin = SizeUtils.dp2px(4f)
        val totalHeight = rows * singleItemHeight + (rows - 1) * verticalMargin
        val layoutParams = fragment.packageRecyclerView.layoutParams
        layoutParams.height = if (rows == 0) 0 else totalHeight
        fragment.packageRecyclerView.layoutParams = layoutParams
        var restoredSelection = -1
        for ((index, product) in products.withIndex()) {
            // A product matches by id, or by a non-blank name compared case-insensitively. The
            // first match wins.
            if (product.productId == restoreProductId || product.productName?.takeIf { it.isNotBlank() }?.let {
                    restoreProductName.equals(it, ignoreCase = true)
                } == true) {
                restoredSelection = index
                break
            }
        }
        // Index 0 is already selected above, so only later matches need selecting.
        if (restoredSelection > 0) {
            fragment.productAdapter.selectItem(restoredSelection)
        }
    }
}
