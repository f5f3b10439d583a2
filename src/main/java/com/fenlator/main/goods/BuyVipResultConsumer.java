/*
 * Consumer that casts each accepted object to BuyGoodsInfoBean and passes it to the activity's
 * refreshGoodsItem. Any other argument type fails the cast with ClassCastException.
 */
package com.fenlator.main.goods;

import app.model3.BuyGoodsInfoBean;

import java.util.function.Consumer;

public final class BuyVipResultConsumer implements Consumer {
    private final BuyVipActivity activity;

    public BuyVipResultConsumer(BuyVipActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        BuyGoodsInfoBean buyGoodsInfoBean = (BuyGoodsInfoBean) obj;
        activity.refreshGoodsItem(buyGoodsInfoBean);
    }
}
