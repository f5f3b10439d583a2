/*
 * Re-exposes the kotlin.reflect.jvm mappings from Kotlin callables, properties and types to Java
 * reflection objects under the same names in this package, so code here reaches them without
 * importing the library versions.
 */
package reflect

import kotlin.reflect.KFunction
import kotlin.reflect.KProperty
import kotlin.reflect.KType
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Type
import kotlin.reflect.jvm.javaConstructor as mappedJavaConstructor
import kotlin.reflect.jvm.javaField as mappedJavaField
import kotlin.reflect.jvm.javaMethod as mappedJavaMethod
import kotlin.reflect.jvm.javaType as mappedJavaType

/**
 * Null when the function is not a constructor.
 */
val <T> KFunction<T>.javaConstructor: Constructor<T>?
    get() = mappedJavaConstructor

/**
 * Null when the property has no backing field.
 */
val KProperty<*>.javaField: Field?
    get() = mappedJavaField

val KFunction<*>.javaMethod: Method?
    get() = mappedJavaMethod

/**
 * Unlike the others this never returns null.
 */
val KType.javaType: Type
    get() = mappedJavaType
