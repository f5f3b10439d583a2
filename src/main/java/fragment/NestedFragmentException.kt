package fragment

import androidx.fragment.app.Fragment

/**
 * Describes a fragment nested within the view of a parent fragment without using the
 * parent's childFragmentManager.
 */
class NestedFragmentException(
    fragment: Fragment,
    /** The parent fragment expected to hold this fragment. */
    val expectedParentFragment: Fragment?,
    /** The container in the parent where this fragment was attempted to be added into. */
    val containerId: Int,
) : FragmentException(
    fragment = fragment,
    message = "Attempting to nest fragment $fragment within the view of parent fragment " +
        "$expectedParentFragment via container with ID $containerId without using " +
        "parent's childFragmentManager",
)
