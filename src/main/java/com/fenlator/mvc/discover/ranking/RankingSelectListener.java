/*
 * Holds the ranking fragment that RankingItemMapper passes into SelectedRankingDelegate.
 */
package com.fenlator.mvc.discover.ranking;

public final class RankingSelectListener {
   public final RankingFragment fragment;

   public RankingSelectListener(RankingFragment fragment) {
      this.fragment = fragment;
   }
}
