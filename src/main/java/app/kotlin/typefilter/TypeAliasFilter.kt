package app.kotlin.typefilter

import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.SimpleType

object TypeAliasFilter : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        // arg must be a SimpleType; any other value throws ClassCastException.
        val type: KotlinType = arg as SimpleType
        val declaration: ClassifierDescriptor? = type.constructor.declarationDescriptor
        // True only when the declaration is a TypeParameterDescriptor whose g_5() is a TypeAliasDescriptor. A null declaration gives
        // false.
        return declaration != null && declaration is TypeParameterDescriptor && declaration.containingDeclaration is TypeAliasDescriptor
    }
}
