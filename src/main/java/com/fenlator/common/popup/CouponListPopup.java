/*
 * Bottom popup listing coupons in a RecyclerView fed by a GoodsViewModel. After layout it observes
 * the view model's price info with a StateObserver and hands the view model, a
 * MemberCouponListContinuation built from 0, orientation, pageSize and couponId, and that price
 * info to c_2.c. Tapping a row sends its CouponInfoBean to the listener with action 0 and calls c;
 * apply sends an available coupon's id with action 100000.
 */
package com.fenlator.common.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenlator.base.v2.BaseBottomPopup;
import com.fenlator.databinding.PopupCouponListBinding;
import com.fenlator.mvc.goods.GoodsViewModel;
import com.fenlator.mvc.goods.MemberCouponListContinuation;

import app.model3.CouponAvailableBean;
import app.model3.CouponInfoBean;
import app.ui.adapter2.TaskItemBinder;
import listeners.ItemClickListener;
import app.ui.StateObserver;
import listener.OnPopupClickListener;
import listeners.BaseAdapter;

@SuppressLint("ViewConstructor")
public class CouponListPopup extends BaseBottomPopup<PopupCouponListBinding, Object> {
    public static final int DEFAULT_STATE = 0;

    public final GoodsViewModel viewModel = new GoodsViewModel();

    public final Long couponId;

    /**
     * Passed to LinearLayoutManager, where 1 means vertical, and also to the coupon-list
     * continuation.
     */
    public final int orientation;

    public final int pageSize;

    /**
     * Holds the list rows; the click handler reads items from it by adapter position.
     */
    public final TaskItemBinder adapter = new TaskItemBinder(0);

    public CouponListPopup(Context context, Long couponId) {
        super(context);
        this.orientation = 1;
        this.pageSize = 9;
        this.couponId = couponId;
    }

    @Override
    public final void initViews() {
        binding.couponList.setLayoutManager(new LinearLayoutManager(getContext(), orientation, false));
        binding.couponList.setAdapter(adapter);
        adapter.onItemClickListener = itemClickListener;
    }

    @Override
    public final void onContentAttached() {
    }

    @Override
    public final void onLayoutReady() {
        // The popup itself is the lifecycle owner, so observation follows the popup's lifecycle.
        viewModel.getPriceInfo().observe(this, new StateObserver(2, this));

        me.hgj.jetpackmvvm.ext.c_2.c(viewModel, new MemberCouponListContinuation(0, orientation, pageSize, couponId, null), viewModel.getPriceInfo());
    }

    public final ItemClickListener itemClickListener = new ItemClickListener() {
        @Override
        public final void onItemClick(BaseAdapter<?, ?> baseQuickAdapter, View view, int position) {
            CouponListPopup couponListPopup = CouponListPopup.this;
            // Every item must be a CouponInfoBean, or this cast throws ClassCastException.
            CouponInfoBean infoBean = (CouponInfoBean) couponListPopup.adapter.getItems().get(position);
            OnPopupClickListener listener = couponListPopup.popupClickListener;
            if (listener != null) {
                listener.onPopupClick(couponListPopup, DEFAULT_STATE, view, infoBean);
            }
            // c runs even without a listener, so every row tap ends with c.
            couponListPopup.c();
        }
    };

    @Override
    public final void onClick(View v) {
    }

    /**
     * Takes the coupon the server offers for the goods (the available-coupon answer) as the choice:
     * its id goes to the listener with action 100000, as the buy popup reads it.
     */
    public final void apply(CouponAvailableBean bean) {
        if (popupClickListener != null) {
            // A null bean throws NullPointerException; without a listener nothing happens, and
            // unlike a row tap, c is not called.
            popupClickListener.onPopupClick(this, 100000, null, bean.getCouponId());
        }
    }
}
