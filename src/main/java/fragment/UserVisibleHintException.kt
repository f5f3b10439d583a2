/*
 * Reports that a user visible hint was set on a fragment, and keeps the value that was requested.
 */
package fragment

import androidx.fragment.app.Fragment

class UserVisibleHintException(
    fragment: Fragment,
    val isVisibleToUser: Boolean,
) : FragmentException(
    fragment = fragment,
    message = "Attempting to set user visible hint to $isVisibleToUser for fragment $fragment",
)
