/*
 * A list-item binder whose kind, fixed at construction, picks the item layout, the child view that
 * reports clicks, and how convert fills a row. The constructor registers the clickable child id
 * with the base adapter, and convert is then called for each row to bind the item's fields.
 */
package app.ui.adapter2;

import listeners.BaseAdapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlator.widget.view.ImageView;

import app.model3.CouponInfoBean;
import app.update.bean.FilesUpdateBean;

public final class TaskItemBinder extends BaseAdapter {
    public final int kind;

    // Kind 1 binds the filter banner, any other kind a coupon row.
    public TaskItemBinder(int kind) {
        // Layout choice: kind 1 gets the filter banner layout and every other kind the coupon list
        // layout.
        super(kind == 1 ? R.layout.feed3_item_filterbanner : R.layout.item_coupon_list, 0);
        this.kind = kind;
        switch (kind) {
            case 1:
                // Registers filterbanner_item so taps on it are reported as child clicks; coupon
                // rows report taps on coupon_use instead.
                addChildClickViewIds(R.id.filterbanner_item);
                break;
            default:
                addChildClickViewIds(R.id.coupon_use);
                break;
        }
    }

    @Override
    public final void convert(BaseViewHolder holder, Object item) {
        switch (this.kind) {
            case 0:
                // Kind 0 casts the item to CouponInfoBean; an item of another type throws
                // ClassCastException.
                CouponInfoBean cp = (CouponInfoBean) item;
                holder.setText(R.id.voucher_price, String.valueOf(cp.getPrice()));
                holder.setText(R.id.voucher_sill, cp.getCouponTypeName());
                holder.setText(R.id.vouher_name, cp.getCouponName());
                holder.setText(R.id.vouher_desc, cp.getCouponDesc());
                // The end time is passed as the format argument of the pay_coupon_expire_format
                // string resource.
                holder.setText(R.id.vouher_time, getContext().getString(R.string.pay_coupon_expire_format, cp.getEndTime()));
                holder.setText(R.id.coupon_price, getContext().getString(R.string.coupon_price, cp.getCouldPrice()));
                break;
            default:
                // Every kind except 0 casts the item to FilesUpdateBean here.
                FilesUpdateBean fv3BH = (FilesUpdateBean) item;
                // getUrl must not be null, or isEmpty throws. With an empty url, setDataSource is
                // not called and the view keeps its previous state.
                if (!fv3BH.getUrl().isEmpty()) {
                    ((ImageView) holder.findView(R.id.filterbanner_view)).setDataSource(fv3BH.getUrl());
                }
                break;
        }
    }
}
