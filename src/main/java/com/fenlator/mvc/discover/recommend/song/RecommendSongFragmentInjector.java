/*
 * Lets the fragment component fill in a RecommendSongFragment's dependencies through inject.
 */
package com.fenlator.mvc.discover.recommend.song;

public interface RecommendSongFragmentInjector {
   void inject(RecommendSongFragment fragment);
}
