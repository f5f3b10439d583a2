/*
 * Declares lookups of properties, functions by name, constructors and nested class names for a
 * class descriptor. EmptyScopes implements all four by returning an empty list, so it fits
 * wherever a class should gain no synthetic members.
 */
package scopes

import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.name.Name

interface SyntheticScopes {
    /**
     * Properties are returned as KotlinType values, not as property descriptors.
     */
    fun getProperties(classDescriptor: ClassDescriptor): Collection<KotlinType>

    fun getFunctions(name: Name, classDescriptor: ClassDescriptor): Collection<SimpleFunctionDescriptor>

    fun getConstructors(classDescriptor: ClassDescriptor): Collection<ClassConstructorDescriptor>

    fun getNestedClassNames(classDescriptor: ClassDescriptor): Collection<Name>


    /**
     * 各方法均返回空集合
     */
    object EmptyScopes : SyntheticScopes {
        override fun getConstructors(classDescriptor: ClassDescriptor): Collection<ClassConstructorDescriptor> {
            // emptyList() returns a shared read-only list, so callers must not cast the result to
            // a mutable list and change it.
            return emptyList()
        }

        // Both name and classDescriptor are ignored.
        override fun getFunctions(name: Name, classDescriptor: ClassDescriptor): Collection<SimpleFunctionDescriptor> {
            return emptyList()
        }

        override fun getProperties(classDescriptor: ClassDescriptor): Collection<KotlinType> {
            return emptyList()
        }

        override fun getNestedClassNames(classDescriptor: ClassDescriptor): Collection<Name> {
            return emptyList()
        }

    }
}
