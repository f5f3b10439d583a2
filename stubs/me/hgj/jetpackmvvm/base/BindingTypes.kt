// Part of the JetpackMvvm stand-in (me.hgj.jetpackmvvm.base): finds a page's view model and binding classes from its type arguments.
package me.hgj.jetpackmvvm.base

import android.view.LayoutInflater
import android.view.ViewGroup
import java.lang.reflect.ParameterizedType

object BindingTypes {
    /** The first type argument up [owner]'s class chain that is a subclass of [base]. */
    fun <T> find(owner: Any, base: Class<T>): Class<out T> {
        var type: Class<*>? = owner.javaClass
        while (type != null) {
            val generic = type.genericSuperclass
            if (generic is ParameterizedType) {
                generic.actualTypeArguments.forEach { arg ->
                    if (arg is Class<*> && base.isAssignableFrom(arg)) {
                        @Suppress("UNCHECKED_CAST")
                        return arg as Class<out T>
                    }
                }
            }
            type = type.superclass
        }
        throw IllegalStateException("${owner.javaClass.name} names no ${base.simpleName} type")
    }

    /** Inflates a generated binding class through its static inflate method. */
    fun <B> inflate(bindingClass: Class<out B>, inflater: LayoutInflater, parent: ViewGroup?): B {
        @Suppress("UNCHECKED_CAST")
        return bindingClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, parent, false) as B
    }
}
