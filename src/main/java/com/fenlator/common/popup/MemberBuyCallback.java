/*
 * Handles two asynchronous results for a MemberBuyPopup, chosen by index: with index 0 it takes a
 * goods list, makes the first item the selection and fills the goods adapter, and with any other
 * index it shows the user's bean balance in the popup.
 */
package com.fenlator.common.popup;

import kotlin.jvm.functions.Function1;

import app.model3.BuyGoodsInfoBean;
import user.UserInfo;

import com.fenlator.R;
import com.fenlator.common.CurrencyUtil;

import java.util.ArrayList;

public final class MemberBuyCallback implements Function1 {

    public final int index;
    public final MemberBuyPopup popup;

    public MemberBuyCallback(MemberBuyPopup popup, int index) {
        this.index = index;
        this.popup = popup;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (index) {
            case 0 -> {
                ArrayList<BuyGoodsInfoBean> goodsList = (ArrayList<BuyGoodsInfoBean>) p1;
                // An empty list leaves popup.goodsList and the selection as they were, yet still
                // reaches the adapter below and blanks the shown items.
                if (!goodsList.isEmpty()) {
                    popup.goodsList.clear();
                    // addAll copies references, so the beans marked below are the same objects
                    // held in popup.goodsList and in the adapter.
                    popup.goodsList.addAll(goodsList);
                    // A null id becomes 0, which skips the coupon request further down.
                    popup.selectedGoodsId = (goodsList.get(0).getGoodsId() != null) ? goodsList.get(0).getGoodsId() : 0L;
                    popup.selectedPrice = null;
                    goodsList.get(0).setSelected(true);
                    // Copies every item's price into its old price, so all items start with both
                    // values equal.
                    goodsList.forEach(new MemberBuyItemRefresher());
                    // Coupons are requested only for a real id, never for 0.
                    if (popup.selectedGoodsId > 0) {
                        popup.goodsViewModel.loadCouponAvailableList(popup.selectedGoodsId);
                    }
                }
                // The adapter gets the caller's list instance itself, not the popup's copy.
                popup.goodsAdapter.setItems(goodsList);
                popup.goodsAdapter.styleMode = popup.productCode;
                popup.goodsAdapter.notifyDataSetChanged();
            }
            default -> {
                UserInfo user = (UserInfo) p1;
                // The balance is turned into a string before it is formatted into the localized
                // template.
                popup.binding.memberBalance.setText(CurrencyUtil.getLocalizedString(popup.getContext(), R.string.i18n_asset_coins_count_desc, new Object[]{String.valueOf(user.getBambooBeanBalance())}));
            }
        }
        // Always returns null for both branches.
        return null;
    }

}
