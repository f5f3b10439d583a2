/*
 * Click handler that only reads BuyActivity's initial page constant.
 */
package com.fenlator.main.goods;

import android.view.View;

public final class BuyActivityClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        int page = BuyActivity.INITIAL_PAGE;
    }
}
