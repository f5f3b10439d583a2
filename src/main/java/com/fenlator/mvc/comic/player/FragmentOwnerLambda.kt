/*
 * Returns the same fragment it was built with on every call.
 */
package com.fenlator.mvc.comic.player

import androidx.fragment.app.Fragment

class FragmentOwnerLambda(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
