/*
 * Consumer that clears the selected flag on each goods item it is applied to.
 */
package com.fenlator.common.popup;

import app.model3.BuyGoodsInfoBean;

import java.util.function.Consumer;

public final class MemberBuyItemDeselector implements Consumer<BuyGoodsInfoBean> {

    @Override
    public final void accept(BuyGoodsInfoBean item) {
        item.setSelected(false);
    }

}
