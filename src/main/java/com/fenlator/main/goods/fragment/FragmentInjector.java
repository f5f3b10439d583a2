/*
 * HiltFragment casts its component to this to inject a VipPurchaseFragment.
 */
package com.fenlator.main.goods.fragment;

public interface FragmentInjector {
    void inject(VipPurchaseFragment vipPurchaseFragment);
}
