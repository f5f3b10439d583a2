package fragment

import androidx.fragment.app.Fragment

/**
 * Base exception for invalid fragment usage.
 */
abstract class FragmentException(
    /**
     * The Fragment with an error.
     */
    val fragment: Fragment,
    message: String,
) : RuntimeException(message)
