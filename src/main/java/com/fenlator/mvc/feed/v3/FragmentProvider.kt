/*
 * Returns the given FeedV3Fragment unchanged each time it is invoked.
 */
package com.fenlator.mvc.feed.v3

import androidx.fragment.app.Fragment

private class FragmentProvider(private val fragment: FeedV3Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
