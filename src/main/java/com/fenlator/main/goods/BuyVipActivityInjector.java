/*
 * Declares no members; Hilt_BuyVipActivity casts its generated component to this type.
 */
package com.fenlator.main.goods;

public interface BuyVipActivityInjector {
}
