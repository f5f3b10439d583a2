/*
 * Returns the parent fragment; requireParentFragment throws IllegalStateException when the
 * fragment is not nested in another fragment.
 */
package com.fenlator.mvc.drama.detail.fragment

import androidx.fragment.app.Fragment

internal class ParentFragmentProducer(private val episodeListFragment: DramaEpisodeListFragment) :
    () -> Fragment {
    override fun invoke(): Fragment = this.episodeListFragment.requireParentFragment()
}
