package app.kotlin.typefilter

import kotlin.jvm.internal.Lambda as n_2
import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor as W_2
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor as X_2
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor as g_2
import kotlin.reflect.jvm.internal.impl.types.KotlinType as C_2
import kotlin.reflect.jvm.internal.impl.types.SimpleType as s0_2

object ClassifierOrAliasFilter : n_2<Any?>(1), (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        val type: C_2 = arg as s0_2
        val declaration: g_2? = type.constructor.declarationDescriptor
        // True when the declaration is either a W_2 or an X_2. A null declaration gives false.
        return declaration != null && (declaration is W_2 || declaration is X_2)
    }
}
