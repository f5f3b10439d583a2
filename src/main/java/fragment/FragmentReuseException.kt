package fragment

import androidx.fragment.app.Fragment

/**
 * Describes an attempt to reuse a fragment.
 */
class FragmentReuseException(
    fragment: Fragment,
    /** The previous ID that this fragment had. */
    val previousFragmentId: String,
) : FragmentException(
    fragment = fragment,
    message = "Attempting to reuse fragment $fragment with previous ID $previousFragmentId",
)
