// Stand-in for android-common's viewBindings (top.wangchenyan.common.ext): a binding inflated on first use.
package top.wangchenyan.common.ext

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KClass

class ViewBindingLazy<VB : ViewBinding>(
    private val bindingClass: KClass<VB>,
    private val inflaterProvider: () -> LayoutInflater,
) : Lazy<VB> {
    private var binding: VB? = null

    override val value: VB
        get() = binding ?: run {
            @Suppress("UNCHECKED_CAST")
            val inflated = bindingClass.java.getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, inflaterProvider()) as VB
            binding = inflated
            inflated
        }

    override fun isInitialized(): Boolean = binding != null
}

inline fun <reified VB : ViewBinding> Fragment.viewBindings(): ViewBindingLazy<VB> =
    ViewBindingLazy(VB::class) { layoutInflater }
