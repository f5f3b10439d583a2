/*
 * Produces the episode list fragment itself, with no lookup, whenever invoked.
 */
package com.fenlator.mvc.drama.detail.fragment

import androidx.fragment.app.Fragment

internal class FragmentOwnerProducer(
    private val fragment: DramaEpisodeListFragment
) : () -> Fragment {
    override fun invoke() = fragment
}
