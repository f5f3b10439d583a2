/*
 * Bottom sheet dialog whose content is inflated by reflection through the binding class's static
 * inflate(LayoutInflater). The result becomes the content view and is passed, with the dialog, to
 * bindingCallback. With no binding class, no content view is set and the callback is not called.
 */
package app.ui.dialog

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import top.wangchenyan.common.R
import kotlin.reflect.KClass

class ViewBindingDialog(params: ViewBindingParams) :
    BottomSheetDialog(params.context, R.style.BottomDialogStyle) {

    val bindingClass: KClass<out ViewBinding>? = params.bindingClass

    init {
        val bindingCallback = params.bindingCallback
        setCancelable(true)
        setOnDismissListener(null)

        bindingClass?.let {
            val binding = it.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, LayoutInflater.from(params.context)) as ViewBinding
            setContentView(binding.getRoot())
            bindingCallback?.invoke(this, binding)
        }
    }
}
