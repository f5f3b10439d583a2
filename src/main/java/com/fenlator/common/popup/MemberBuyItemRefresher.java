/*
 * Consumer that sets a goods item's old price to its current price; MemberBuyCallback applies it
 * to every newly loaded item.
 */
package com.fenlator.common.popup;

import app.model3.BuyGoodsInfoBean;

import java.util.function.Consumer;

public final class MemberBuyItemRefresher implements Consumer<BuyGoodsInfoBean> {

    @Override
    public final void accept(BuyGoodsInfoBean goods) {
        goods.setOldPrice(goods.getPrice());
    }

}
