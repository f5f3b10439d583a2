/*
 * Sends a popup click to one of two static handlers on BuyVipActivity, chosen by the type given at
 * construction. The handler receives the activity, the popup, the clicked index, the view and the
 * item data.
 */
package com.fenlator.main.goods;

import android.view.View;

import com.lxj.xpopup.core.BasePopupView;

import listener.OnPopupClickListener;

public final class BuyVipPopupListener implements OnPopupClickListener {
    public final int type;
    public final BuyVipActivity activity;

    public BuyVipPopupListener(BuyVipActivity buyVipActivity, int type) {
        this.type = type;
        this.activity = buyVipActivity;
    }

    @Override
    public final void onPopupClick(BasePopupView basePopupView, int index, View view, Object obj) {
        // Type 0 goes to the buy-confirm handler; every other value, for example 1, goes to the
        // coupon-list handler.
        switch (this.type) {
            case 0:
                BuyVipActivity.onBuyConfirmPopupResult(this.activity, basePopupView, index, view, obj);
                break;
            default:
                BuyVipActivity.invokeCouponListPopupResult(this.activity, basePopupView, index, view, obj);
                break;
        }
    }
}
