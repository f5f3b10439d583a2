package reflect

import kotlin.reflect.KFunction as g_2
import kotlin.reflect.KProperty as l_2
import kotlin.reflect.KType as o_2
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Type
import kotlin.reflect.jvm.javaConstructor as mappedJavaConstructor
import kotlin.reflect.jvm.javaField as mappedJavaField
import kotlin.reflect.jvm.javaMethod as mappedJavaMethod
import kotlin.reflect.jvm.javaType as mappedJavaType

/**
 * The safe cast gives null when the backing member is a method rather than a constructor.
 */
val <T> g_2<T>.javaConstructor: Constructor<T>?
    get() = mappedJavaConstructor

/**
 * Null when no backing field exists.
 */
val l_2<*>.javaField: Field?
    get() = mappedJavaField

val g_2<*>.javaMethod: Method?
    get() = mappedJavaMethod

val o_2.javaType: Type
    get() = mappedJavaType
