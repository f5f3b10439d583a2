/*
 * Lets a generated component fill in a RankingItemView's injected fields.
 */
package com.fenlator.common.unit;

public interface RankingItemInjector {

    void injectRankingItemView(RankingItemView unit);
}
