package goodsadapter

import android.widget.CheckBox
import app.model3.GoodsPayChannelBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlator.R

/**
 * The pay channels of the VIP page (WeChat Pay, Alipay): each row shows its name and whether it is
 * chosen; a disabled channel is dimmed.
 */
class GoodsPayChannelAdapter(layoutResId: Int, @Suppress("UNUSED_PARAMETER") unused: Int) :
    BaseQuickAdapter<GoodsPayChannelBean, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: GoodsPayChannelBean) {
        holder.setText(R.id.goods_title, item.getChannelName().orEmpty())
        holder.getView<CheckBox>(R.id.goods_check).isChecked = item.isSelected
        holder.itemView.alpha = if (item.isEnable()) 1f else 0.45f
    }
}
