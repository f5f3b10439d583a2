/*
 * Shows purchase records as a list fragment built on a generic base class. Given a page number,
 * getData builds request parameters from currentType and calls the purchase-records API. It turns
 * the reply into a CommonResult: an empty list when there are no rows, and a non-success code on
 * failure. setupAdapter registers a row binder whose callback keeps a reference to this fragment.
 * initStatusView reads initialId from the activity intent before the base status view is set up.
 */
package com.fenlator.mvc.mine.home

import android.content.Context
import com.fenlator.mvc.mine.home.HiltGenericFragmentOne
import androidx.fragment.app.activityViewModels
import com.fenlator.databinding.AdapterStandardPurchaseRecordBinding
import com.fenlator.ext.checkTagDebug
import com.fenlator.mvc.drama.subject.viewmodel.SubjectViewModel
import com.fenlator.mvc.mine.MineApi
import app.adapter3.PurchaseRecordViewBinder
import recycler.ItemAdapter
import common.result.CommonResult
import com.kingja.loadsir.callback.Callback
import order.bean.BasicOrderInfoBean
import top.wangchenyan.common.CommonConfig
import top.wangchenyan.common.net.apiCall
import ui.loadstate.FailureCallback
import java.util.HashMap

class PurchaseRecordFragment : HiltGenericFragmentOne<BasicOrderInfoBean>() {

    val logTag = PurchaseRecordFragment::class.simpleName

    /** The business type this page lists (1 to 3); 0 lists every type, and a tapped order opens as its own type. */
    var currentType = 0

    private val viewModel: SubjectViewModel by activityViewModels()

    override fun createStatusCallback(): Callback = FailureCallback()

    /**
     * The message is ignored, so each error mode shows the same FailureCallback page.
     */
    override fun showModeCallback(message: String) {
        loadService?.showCallback(FailureCallback::class.java)
    }

    override suspend fun getData(pageNum: Int): CommonResult<List<BasicOrderInfoBean>> {
        checkTagDebug(logTag)
        val params = HashMap<String, Any>()
            .apply {
                // currentType 0 sends an empty string, and other values send their decimal text,
                // so 2 becomes "2".
                put("businessType", if (currentType == 0) "" else "$currentType")
                put("tradeState", "")
                put("orderType", "")
                put("pageNum", "$pageNum")
            }
        val res = apiCall { MineApi.service().fetchPurchaseRecords(params) }
        return if (res.isSuccess) {
            // Null and empty rows both map to an empty list with the success code, so a successful
            // result never holds a null list.
            if (res.getDataOrThrow().rows.isNullOrEmpty()) {
                CommonResult(CommonConfig.get().apiConfig.successCode, emptyList(), null)
            } else {
                CommonResult(CommonConfig.get().apiConfig.successCode, res.getDataOrThrow().rows!!, null)
            }
        } else {
            // For example, if successCode is 200 and the failed reply also says 200, the result's
            // code becomes Int.MIN_VALUE. Any other code passes through unchanged.
            val code = res.code
            val msg = res.msg
            // A failure must never carry the success code
            CommonResult(if (code != CommonConfig.get().apiConfig.successCode) code else Int.MIN_VALUE, null, msg)
        }
    }

    override fun setupAdapter(adapter: ItemAdapter<BasicOrderInfoBean>) {
        // Each BasicOrderInfoBean row is bound through AdapterStandardPurchaseRecordBinding. Its
        // taps go to a PurchaseCallback that holds this fragment.
        adapter.addBinder(PurchaseRecordViewBinder(PurchaseCallback(this)), AdapterStandardPurchaseRecordBinding::class, BasicOrderInfoBean::class)
    }

    override fun isPreloadEnabled(): Boolean {
        return true
    }

    override fun isLoadMoreEnabled(): Boolean {
        return false
    }


    var initialId = 0
    override fun initStatusView() {
        // Set before super.initStatusView(), so the value is already stored when the base setup
        // runs. A missing extra gives 0.
        this.initialId = activityIntent().getIntExtra("initialId", 0)
        checkTagDebug(logTag)
        super.initStatusView()
    }

    /** A purchase row's tap, handed to PurchaseRecordViewBinder: ItemOnClick opens the order's title from [host]. */
    class PurchaseCallback(val host: PurchaseRecordFragment)
}
