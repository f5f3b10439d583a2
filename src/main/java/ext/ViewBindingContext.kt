package ext

import android.content.Context
import androidx.viewbinding.ViewBinding

/** The context of a view binding's root view. */
val ViewBinding.context: Context
    @JvmName("bindingContext") get() = root.context

fun ViewBinding.getContext(): Context = root.context
