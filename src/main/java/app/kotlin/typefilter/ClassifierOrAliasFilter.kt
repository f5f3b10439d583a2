/*
 * Supplies a one-argument function object that takes a SimpleType and returns a boxed Boolean
 * through the untyped (Any?) -> Any? signature. The Boolean says whether the classifier behind the
 * type's constructor is a type alias or a type parameter.
 */
package app.kotlin.typefilter

import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.SimpleType

object ClassifierOrAliasFilter : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        // Any argument that is not a SimpleType throws ClassCastException here.
        val type: KotlinType = arg as SimpleType
        val declaration: ClassifierDescriptor? = type.constructor.declarationDescriptor
        // True when the declaration is either a TypeAliasDescriptor or a TypeParameterDescriptor. A null declaration gives false.
        return declaration != null && (declaration is TypeAliasDescriptor || declaration is TypeParameterDescriptor)
    }
}
