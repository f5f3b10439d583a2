/*
 * Declares a hook that may replace a computed type given a ClassId; IdentityEnhancer ignores
 * annotations and returns computedType unchanged.
 */
package scopes

import kotlin.reflect.jvm.internal.impl.types.UnwrappedType
import kotlin.reflect.jvm.internal.impl.name.ClassId

/**
 * 类型加强
 *
 */
interface TypeEnhancer {

    fun enhance(annotations: ClassId, computedType: UnwrappedType): UnwrappedType

    /**
     * 原样返回 computedType
     */
    object IdentityEnhancer : TypeEnhancer {
        override fun enhance(annotations: ClassId, computedType: UnwrappedType): UnwrappedType {
            return computedType
        }

    }

}
