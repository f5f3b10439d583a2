package goodsadapter

import android.graphics.Paint
import android.widget.TextView
import app.model3.BuyGoodsInfoBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlator.R
import com.fenlator.utils.PriceFormatter

/**
 * The VIP page's goods: name, the price to pay, the list price struck through while a coupon lowers
 * it, and the tip. The chosen goods is shown selected. goodsType is the page's tab (0 VIP, 1 other
 * goods).
 */
class MemberGoodsAdapter : BaseQuickAdapter<BuyGoodsInfoBean, BaseViewHolder>(R.layout.adapter_member_goods) {
    var goodsType = 0

    override fun convert(holder: BaseViewHolder, item: BuyGoodsInfoBean) {
        holder.setText(R.id.goods_name, item.goodsName.orEmpty())
        holder.setText(R.id.goods_price, PriceFormatter.format(item.price))
        val listPrice = item.oldPrice
        val underline = holder.getView<TextView>(R.id.goods_underline)
        underline.paintFlags = underline.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        underline.text = if (listPrice != null && listPrice != item.price) PriceFormatter.format(listPrice) else ""
        holder.setText(R.id.goods_tips, item.tip.orEmpty())
        holder.getView<android.view.View>(R.id.goods_block).isSelected = item.isSelected
    }
}
