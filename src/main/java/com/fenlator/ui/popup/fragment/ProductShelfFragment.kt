/*
 * Shows one horizontal shelf of products and a "more" hint that appears only while the list has
 * more than three items and can still scroll right. Data may arrive before the view exists, so
 * showProducts parks it in pendingProducts and onViewCreated replays it once the list and adapter
 * are built. Product clicks pass from the adapter lambda to onProductClick. onDestroyView cancels
 * the adapter's countdown timers and drops view references.
 */
package com.fenlator.ui.popup.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenlator.R
import app.payment.ProductData
import product.ProductAdapter
import com.fenlator.widget.view.NestRecyclerView

/**
 * 商品货架 Fragment — 横向滚动
 */
class ProductShelfFragment : Fragment() {

    /**
     * Read from the "product_type" argument; "coin" gives the adapter a span count of 2, and any
     * other value, including null, gives 3.
     */
    private var productType: String? = null
    private lateinit var progressBar: ProgressBar
    private var recyclerView: NestRecyclerView? = null
    private var moreView: View? = null
    /**
     * Null until onViewCreated, so the public methods below do nothing before the view is built.
     */
    var productAdapter: ProductAdapter? = null

    /** 商品点击回调 */
    var onProductClick: ((ProductData) -> Unit)? = null
    /** 首次加载标记 */
    private var firstLoad = true
    /** 待显示数据 — View 创建前到达，创建后消费 */
    private var pendingProducts: List<ProductData>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { productType = it.getString("product_type") }
    }

    override fun onCreateView(inflater: LayoutInflater, c: ViewGroup?, s: Bundle?): View =
        inflater.inflate(R.layout.fnb_fragment_product_shelf, c, false)

    override fun onViewCreated(v: View, s: Bundle?) {
        super.onViewCreated(v, s)
        progressBar = v.findViewById(R.id.progress_bar)
        recyclerView = v.findViewById(R.id.rv_products)
        moreView = v.findViewById(R.id.tv_more)
        progressBar.visibility = View.GONE

        val r = recyclerView!!
        val lm = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        lm.isItemPrefetchEnabled = true
        // Used when this list is nested inside another scrolling list: six items are prefetched
        // ahead of the parent's scroll.
        lm.initialPrefetchItemCount = 6
        r.layoutManager = lm
        val spanCount = if (productType == "coin") 2 else 3
        productAdapter = ProductAdapter(
            spanCount = spanCount,
            style = ProductAdapter.Style.HORIZONTAL_SHELF
        ) { p -> onProductClick?.invoke(p) }
        r.adapter = productAdapter
        // Rechecks the hint on every scroll, so it hides once the user reaches the right end.
        r.addOnScrollListener(object : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: androidx.recyclerview.widget.RecyclerView, dx: Int, dy: Int) {
                updateMoreVisibility()
            }
        })
        r.setHasFixedSize(true)
        r.setItemViewCacheSize(10)
        r.isNestedScrollingEnabled = true

        // View 创建前到达的数据，创建后立即显示
        pendingProducts?.let { data ->
            pendingProducts = null
            showProducts(data)
        }
    }

    /** 显示商品列表 — View 未创建时先暂存 */
    fun showProducts(products: List<ProductData>) {
        // 先判空 — onViewCreated 未执行时 progressBar 尚未初始化
        if (!::progressBar.isInitialized) {
            // Each early call overwrites the last, so only the newest list is shown.
            pendingProducts = products
            return
        }
        progressBar.visibility = View.GONE

        if (firstLoad) {
            firstLoad = false
        }

        productAdapter?.let { adapter ->
            adapter.selectedPosition = -1
            adapter.submitProducts(products)
            if (products.isNotEmpty()) {
                adapter.selectPosition(0)
            }
        }

        // Posted so the check runs after layout, when canScrollHorizontally reflects the new
        // items.
        recyclerView?.post {
            updateMoreVisibility()
        }
    }

    /** 是否已加载过商品 */
    fun hasProducts(): Boolean = (productAdapter?.products?.size ?: 0) > 0

    fun getSelectedProduct(): ProductData? {
        // Uses the isChoose flags on the items, not selectedPosition; returns null when nothing is
        // flagged.
        return productAdapter?.products?.firstOrNull { it.isChoose }
    }

    fun clearSelection() {
        productAdapter?.let { adapter ->
            adapter.products.forEach { product ->
                product.isChoose = false
                // Clears every flag and redraws each row; selectedPosition is left unchanged.
                adapter.notifyItemChanged(adapter.products.indexOf(product))
            }
        }
    }

    private fun updateMoreVisibility() {
        val rv = recyclerView ?: return
        val tv = moreView ?: return
        val count = productAdapter?.products?.size ?: 0
        // With 4 products and room to scroll right the hint shows; with 3 it stays hidden even if
        // scrollable.
        tv.visibility = if (count > 3 && rv.canScrollHorizontally(1)) View.VISIBLE else View.GONE
    }

    fun postMoreCheck() {
        // Does nothing once the view is gone.
        view?.post { updateMoreVisibility() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        productAdapter?.let { adapter ->
            val sparse = adapter.countDownTimers
            if (sparse.size() != 0) {
                // Walks the sparse array by index, using keyAt to reach each timer, and cancels
                // each one so none keeps running after the view is gone.
                repeat(sparse.size()) {
                    sparse[sparse.keyAt(it)]?.cancel()
                }
            }
        }
        // Nulled so later posts and scroll checks return early.
        recyclerView = null
        moreView = null
    }
}
