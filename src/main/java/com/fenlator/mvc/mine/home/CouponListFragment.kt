/*
 * Shows a paged, refreshable list of coupons and opens the purchase screen when a coupon is
 * tapped. The base class calls getData with a page number, and each call asks MineApi for ten
 * rows. The response becomes a CommonResult that carries either rows with the code from
 * CommonApp.b().d.e, or a failure code and message. setupAdapter binds coupon rows to
 * startBuyActivity, setupRecyclerView adds padding to the list, and initStatusView styles the
 * title bar.
 */
package com.fenlator.mvc.mine.home

import android.content.Intent
import com.fenlator.mvc.mine.home.HiltGenericFragmentTwo
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import app.adapter3.CouponViewBinder
import com.fenlator.R
import com.fenlator.databinding.AdapterCouponBinding
import com.fenlator.ext.checkTagDebug
import com.fenlator.main.goods.BuyActivity
import com.fenlator.mvc.drama.subject.viewmodel.SubjectViewModel
import com.fenlator.mvc.mine.MineApi
import com.kingja.loadsir.callback.Callback
import app.model3.CouponInfoBean
import recycler.ItemAdapter
import ui.loadstate.EmptyDataCallback
import common.result.CommonResult
import top.wangchenyan.common.net.apiCall
import top.wangchenyan.common.widget.TitleLayout

class CouponListFragment : HiltGenericFragmentTwo<CouponInfoBean>() {
    private val subjectViewModel: SubjectViewModel by activityViewModels()

    val logTag = CouponListFragment::class.simpleName

    override fun createStatusCallback(): Callback = EmptyDataCallback()

    override suspend fun getData(pageNum: Int): CommonResult<List<CouponInfoBean>> {
        logTag.checkTagDebug()
        // Every request value is a string; productId and state are always sent blank, and only the
        // page number changes between calls.
        val request = hashMapOf<String, String>().apply {
            put("productId", "")
            put("state", "")
            put("pageNum", pageNum.toString())
            put("pageSize", "10")
        }
        val result = apiCall { MineApi.instance().getCouponList(request) }
        // When result.f() holds, the rows from result.c() are returned. A null or empty rows list
        // becomes emptyList(), so this branch never returns null data.
        if (result.f()) {
            if (result.c().rows.isNullOrEmpty()) {
                return CommonResult(top.wangchenyan.common.CommonApp.b().d.e, emptyList(), null)
            }
            val rows = result.c().rows!!
            return CommonResult(top.wangchenyan.common.CommonApp.b().d.e, rows, null)
        }
        // Otherwise result.a() and result.d() supply the code and message for the failure result.
        val code = result.a()
        val message = result.d()
        // A failure must never carry the success code
        return CommonResult(
            if (code != top.wangchenyan.common.CommonApp.b().d.e) code else Int.MIN_VALUE,
            null,
            message
        )
    }

    override fun setupAdapter(adapter: ItemAdapter<CouponInfoBean>) {
        // Each coupon row gets a tap callback that opens the purchase screen for that coupon.
        adapter.addBinder(
            CouponViewBinder { info ->
                startBuyActivity(this, info)
            },
            AdapterCouponBinding::class,
            CouponInfoBean::class
        )
    }

    override fun setupRecyclerView(recyclerView: RecyclerView) {
        recyclerView.apply {
            // With clipToPadding off, rows can scroll through the padded area instead of being
            // clipped at it.
            clipToPadding = false
            // 8 dp on top and 24 dp at the bottom are converted to pixels, rounded by adding 0.5
            // before truncation. At density 2.0 this gives 16 and 48 pixels.
            setPadding(
                0,
                (8 * this@CouponListFragment.resources.displayMetrics.density + 0.5f).toInt(),
                0,
                (24 * this@CouponListFragment.resources.displayMetrics.density + 0.5f).toInt()
            )
        }
    }

    override fun isRefreshEnabled(): Boolean = true

    override fun isLoadMoreEnabled(): Boolean = true

    override fun initStatusView() {
        super.initStatusView()
        // titleLayout() may return null, and then no styling happens.
        titleLayout()?.apply {
            setTitleText(getString(R.string.coupon_list_title))
            setTitleCenter(true)
            setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.yellow_FFD56C))
            setCurrTextStyle(TitleLayout.TextStyle.AUTO)
        }
    }

    companion object {
        private fun startBuyActivity(fragment: CouponListFragment, info: CouponInfoBean) {
            // Unknown jump types fall back to the coupon name
            val showType = when {
                info.jumpType == 2 -> "svip"
                info.jumpType == 3 -> "coin"
                info.jumpType == 1 -> "vip"
                info.couponName.orEmpty().contains("SVIP", ignoreCase = true) -> "svip"
                else -> "vip"
            }
            // A null coupon key, product data or name is sent as an empty string, so all four
            // extras are always present.
            fragment.startActivity(
                Intent(fragment.requireContext(), BuyActivity::class.java)
                    .putExtra("showType", showType)
                    .putExtra("couponKey", info.couponKey?.toString().orEmpty())
                    .putExtra("preferredProductId", info.productData.orEmpty())
                    .putExtra("preferredProductName", info.couponName.orEmpty())
            )
        }
    }
}
