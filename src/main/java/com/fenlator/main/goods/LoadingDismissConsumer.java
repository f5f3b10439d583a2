/*
 * Consumer that casts each accepted object to BuyGoodsInfoBean and clears its selected state with
 * setSelected(false).
 */
package com.fenlator.main.goods;

import app.model3.BuyGoodsInfoBean;

import java.util.function.Consumer;

public final class LoadingDismissConsumer implements Consumer {
    @Override
    public final void accept(Object obj) {
        BuyGoodsInfoBean buyGoodsInfoBean = (BuyGoodsInfoBean) obj;
        buyGoodsInfoBean.setSelected(false);
    }
}
