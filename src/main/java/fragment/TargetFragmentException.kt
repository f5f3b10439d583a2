package fragment

import androidx.fragment.app.Fragment
import fragment.FragmentException

/**
 * Describes an attempt to set a target fragment with a request code on a fragment.
 */
class TargetFragmentException(
    fragment: Fragment,
    /**The target fragment specified for [fragment]. */
    val targetFragment: Fragment,
    /**The request code targeted at [targetFragment]*/
    val requestCode: Int,
) : FragmentException(
    fragment,
    "Attempting to set target fragment $targetFragment with request code $requestCode " +
        "for fragment $fragment",
)
