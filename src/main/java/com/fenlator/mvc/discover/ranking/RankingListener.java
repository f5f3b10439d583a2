/*
 * Holds the ranking fragment that RankingItemMapper passes into OfficialRankingDelegate.
 */
package com.fenlator.mvc.discover.ranking;

public final class RankingListener {
   public final RankingFragment fragment;

   public RankingListener(RankingFragment fragment) {
      this.fragment = fragment;
   }
}
