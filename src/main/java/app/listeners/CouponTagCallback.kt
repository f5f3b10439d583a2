package app.listeners

import com.chad.library.adapter.base.BaseQuickAdapter
import android.view.View
import app.payment.CouponBean
import com.fenlator.ext.checkTagDebug
import com.fenlator.mvc.search.SearchFragment
import com.fenlator.ui.popup.ChooseCouponPopup
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagFlowLayout
import com.chad.library.adapter.base.listener.OnItemClickListener
import model.KeywordList
import java.util.Objects

/**
 * Shared callback acting on [source] with the extra [payload].
 */
class CouponTagCallback(
    @JvmField val source: Any?,
    @JvmField val payload: Any?
) : TagFlowLayout.OnTagClickListener, OnItemClickListener {
    /**
     * The popup is dismissed before the callback runs. The popup hands in its coupon adapter, whose
     * data is read at tap time.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val popup = source as ChooseCouponPopup
        val couponAdapter = payload as ChooseCouponPopup.CouponAdapter
        popup.dismiss()
        Objects.toString(couponAdapter.data[position])
        checkTagDebug(ChooseCouponPopup::class.simpleName)
        popup.positiveCallBack.invoke(
            couponAdapter.data[position] as CouponBean
        )
    }

    /**
     * A tapped search tag puts its keyword into the search field and searches it. A tag's item is
     * a hot word or the keyword text itself.
     */
    override fun onTagClick(view: View, position: Int, parent: FlowLayout): Boolean {
        val fragment = payload as SearchFragment
        val item = (source as TagFlowLayout).adapter?.getItem(position)
        val keyword = (if (item is KeywordList) item.keyword else item?.toString()).orEmpty()
        fragment.titleBinding.secondEdit.setText(keyword)
        fragment.viewModel.search(keyword)
        return true
    }
}
