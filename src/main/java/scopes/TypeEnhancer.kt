package scopes

import kotlin.reflect.jvm.internal.impl.types.UnwrappedType as K_2
import kotlin.reflect.jvm.internal.impl.name.ClassId as b_2

/**
 * 类型加强
 *
 */
interface TypeEnhancer {

    /**
     * Returns the type to use instead of computedType, given its annotations.
     */
    fun enhance(annotations: b_2, computedType: K_2): K_2

    /**
     * 原样返回 computedType
     */
    object IdentityEnhancer : TypeEnhancer {
        override fun enhance(annotations: b_2, computedType: K_2): K_2 {
            return computedType
        }

    }

}
