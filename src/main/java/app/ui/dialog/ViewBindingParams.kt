/*
 * Holds the activity, binding class and callback that ViewBindingDialog reads in its constructor.
 */
package app.ui.dialog

import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KClass

class ViewBindingParams (val context: FragmentActivity) {
    var bindingClass: KClass<out ViewBinding>? = null
    var bindingCallback: Function2<ViewBindingDialog, ViewBinding, Unit>? = null
}
