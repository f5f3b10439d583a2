package app.converter

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Hands a sheet's choice to the screen that opened it: the result goes out under the tag the sheet
 * was shown with, which is the key the screen listens under.
 */
fun Fragment.publishResult(result: Bundle) {
    parentFragmentManager.setFragmentResult(tag ?: javaClass.name, result)
}
