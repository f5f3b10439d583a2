/*
 * Lets the fragment component fill in a DramaCommentListFragment's dependencies through inject.
 */
package com.fenlator.mvc.drama.detail.fragment;

public interface DramaSectionFragmentInjector {
   void inject(DramaCommentListFragment fragment);
}
