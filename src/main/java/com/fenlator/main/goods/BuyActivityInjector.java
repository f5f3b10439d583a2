/*
 * The generated component is cast to this so its inject call fills a BuyActivity.
 */
package com.fenlator.main.goods;

public interface BuyActivityInjector {
    void inject(BuyActivity buyActivity);
}
