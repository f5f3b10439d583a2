/*
 * Lets the fragment component fill in a DramaEpisodeListFragment's dependencies through inject.
 */
package com.fenlator.mvc.drama.detail.fragment;

public interface DramaEpisodeListFragmentInjector {
   void inject(DramaEpisodeListFragment fragment);
}
