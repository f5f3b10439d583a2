/*
 * Binds HomeNavListBean entries as tag chips: the label goes into tv_lower_tag, its background
 * follows isSelected, and taps on that view are reported as child clicks.
 */
package app.ui.item;

import app.model4.HomeNavListBean;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import listeners.BaseAdapter;

public final class ChoiceItemProvider extends BaseAdapter<HomeNavListBean, BaseViewHolder> {

    public ChoiceItemProvider() {
        super(R.layout.item_choice, 0);
        addChildClickViewIds(R.id.tv_lower_tag);
    }

    @Override
    public final void convert(BaseViewHolder holder, HomeNavListBean item) {
        HomeNavListBean navListBean = (HomeNavListBean) item;
        holder.setText(R.id.tv_lower_tag, navListBean.getDictLabel());
        // The background is picked on each bind, so a changed selection shows only after the item
        // is bound again.
        if (navListBean.isSelected()) {
            holder.setBackgroundResource(R.id.tv_lower_tag, R.drawable.bg_lower_tag_select);
        } else {
            holder.setBackgroundResource(R.id.tv_lower_tag, R.drawable.bg_lower_tag);
        }
    }
}
