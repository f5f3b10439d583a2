package reflect

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeUtils

/**
 * Replaces each of the given type parameters by a star projection and leaves every other type as it
 * is: the substitution that builds a star-projected upper bound (E_2.substituteUpperBounds).
 */
class StarProjectionSubstitution(private val typeParameters: List<TypeConstructor>) : TypeConstructorSubstitution() {
    override fun get(key: TypeConstructor): TypeProjection? =
        if (key in typeParameters) TypeUtils.makeStarProjection(key.declarationDescriptor as TypeParameterDescriptor) else null
}
