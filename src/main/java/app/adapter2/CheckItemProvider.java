/*
 * Binds one payment channel item to a list row: the item's type picks the channel icon and name,
 * and its selected and enable flags drive the check box and how the row looks.
 */
package app.adapter2;

import listeners.BaseAdapter;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlator.R;

import app.model3.GoodsPayChannelBean;

public final class CheckItemProvider extends BaseAdapter {
    public CheckItemProvider(int layoutResId, int viewType) {
        super(layoutResId, viewType);
    }

    @Override // listeners.BaseAdapter
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        GoodsPayChannelBean goodsPayChannelBean = (GoodsPayChannelBean) obj;
        // Only types 0 and 1 set an icon and name; any other type leaves those two views as they
        // already were.
        if (goodsPayChannelBean.getType().intValue() == 0) {
            baseViewHolder.setImageResource(R.id.iv_channel_icon, R.mipmap.pay_weichat);
            baseViewHolder.setText(R.id.tv_channel_name, getContext().getString(R.string.pay_weichat));
        }
        if (goodsPayChannelBean.getType().intValue() == 1) {
            baseViewHolder.setImageResource(R.id.iv_channel_icon, R.mipmap.pay_alipay);
            baseViewHolder.setText(R.id.tv_channel_name, getContext().getString(R.string.string_video_detail_pay_ali));
        }
        CheckBox checkBox = (CheckBox) baseViewHolder.findView(R.id.cb_channel_check);
        // The check box cannot be toggled by a tap; its checked state only mirrors isSelected on
        // each bind.
        checkBox.setClickable(false);
        checkBox.setChecked(goodsPayChannelBean.isSelected());
        checkBox.setEnabled(goodsPayChannelBean.isEnable());
        View itemContent = baseViewHolder.findView(R.id.item_content);
        itemContent.setEnabled(goodsPayChannelBean.isEnable());
        // A disabled row is dimmed to 45% opacity, and an enabled one is reset to full opacity.
        itemContent.setAlpha(goodsPayChannelBean.isEnable() ? 1.0f : 0.45f);
    }
}
