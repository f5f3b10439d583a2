package reflect

import kotlin.Lazy as f_2
import kotlin.reflect.KFunction as g_2
import kotlin.reflect.KProperty as l_2
import kotlin.reflect.KType as o_2
import kotlin.reflect.TypesJVMKt as u_2
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Type
import kotlin.jvm.internal.m_2
import kotlin.reflect.jvm.internal.P_2
import kotlin.reflect.jvm.internal.b0_2

/**
 * The safe cast gives null when the backing member is a method rather than a constructor.
 */
val <T> g_2<T>.javaConstructor: Constructor<T>?
    get() = b0_2.a(this)?.D()?.b() as? Constructor<T>

/**
 * Null when no backing field exists.
 */
val l_2<*>.javaField: Field?
    get() = (b0_2.c(this)?.i as f_2<*>?)?.value as Field?

val g_2<*>.javaMethod: Method?
    get() = b0_2.a(this)?.D()?.b() as? Method

val o_2.javaType: Type
    get() = (this as P_2).d() ?: (this as? m_2)?.d() ?: u_2.b(this, false)
