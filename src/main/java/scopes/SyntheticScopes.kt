package scopes

import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor as Q_2
import kotlin.reflect.jvm.internal.impl.descriptors.ClassConstructorDescriptor as d_2
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor as e_2
import kotlin.reflect.jvm.internal.impl.types.KotlinType as C_2
import kotlin.reflect.jvm.internal.impl.name.Name as f_2

/**
 * Lookups of synthetic members for a class descriptor; results are collections, never null.
 */
interface SyntheticScopes {
    fun getProperties(classDescriptor: e_2): Collection<C_2>

    fun getFunctions(name: f_2, classDescriptor: e_2): Collection<Q_2>

    fun getConstructors(classDescriptor: e_2): Collection<d_2>

    fun getNestedClassNames(classDescriptor: e_2): Collection<f_2>


    /**
     * 各方法均返回空集合
     */
    object EmptyScopes : SyntheticScopes {
        // Every lookup yields nothing, so callers can iterate results without null checks or
        // special cases.
        override fun getConstructors(classDescriptor: e_2): Collection<d_2> {
            return emptyList()
        }

        override fun getFunctions(name: f_2, classDescriptor: e_2): Collection<Q_2> {
            return emptyList()
        }

        override fun getProperties(classDescriptor: e_2): Collection<C_2> {
            return emptyList()
        }

        override fun getNestedClassNames(classDescriptor: e_2): Collection<f_2> {
            return emptyList()
        }

    }
}
