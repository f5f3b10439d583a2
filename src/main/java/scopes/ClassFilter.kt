/*
 * Defines a predicate that decides whether a deserialized function of a class is kept.
 * AllClassesFilter accepts everything, and SkipAnnotatedFilter rejects functions that carry the
 * platform-dependent annotation.
 */
package scopes

import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.PlatformDependentDeclarationFilterKt
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedSimpleFunctionDescriptor

/**
 * 类过滤
 *
 */
interface ClassFilter {

    fun include(classDescriptor: ClassDescriptor, data: DeserializedSimpleFunctionDescriptor): Boolean

    object AllClassesFilter : ClassFilter {
        override fun include(classDescriptor: ClassDescriptor, data: DeserializedSimpleFunctionDescriptor): Boolean {
            return true
        }

    }

    object SkipAnnotatedFilter : ClassFilter {
        override fun include(classDescriptor: ClassDescriptor, data: DeserializedSimpleFunctionDescriptor): Boolean {
            // classDescriptor is ignored, so the result is false exactly when the function's own
            // annotations include that annotation.
            return !data.annotations.hasAnnotation(PlatformDependentDeclarationFilterKt.getPLATFORM_DEPENDENT_ANNOTATION_FQ_NAME())
        }

    }
}
