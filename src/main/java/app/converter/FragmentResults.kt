package app.converter

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Hands [result] to the fragment-result listener registered on this fragment's manager under the
 * fragment's tag (the tag the fragment was shown with), or under its class name when it has none.
 */
fun Fragment.publishResult(result: Bundle) {
    parentFragmentManager.setFragmentResult(tag ?: javaClass.name, result)
}
