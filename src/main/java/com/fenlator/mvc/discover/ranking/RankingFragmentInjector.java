/*
 * Lets the fragment component fill in a RankingFragment's dependencies through inject.
 */
package com.fenlator.mvc.discover.ranking;

public interface RankingFragmentInjector {
   void inject(RankingFragment fragment);
}
