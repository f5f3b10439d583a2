package app.kotlin.typefilter

import kotlin.jvm.internal.Lambda as n_2
import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor as W_2
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor as X_2
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor as g_2
import kotlin.reflect.jvm.internal.impl.types.KotlinType as C_2
import kotlin.reflect.jvm.internal.impl.types.SimpleType as s0_2

object TypeAliasFilter : n_2<Any?>(1), (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        // arg must be an s0_2; any other value throws ClassCastException.
        val type: C_2 = arg as s0_2
        val declaration: g_2? = type.constructor.declarationDescriptor
        // True only when the declaration is an X_2 whose g_5() is a W_2. A null declaration gives
        // false.
        return declaration != null && declaration is X_2 && declaration.containingDeclaration is W_2
    }
}
