package reflect

import kotlin.reflect.KCallable as c_2
import kotlin.reflect.KFunction as g_2
import kotlin.reflect.KMutableProperty as h_2
import kotlin.reflect.KProperty as l_2
import java.lang.reflect.AccessibleObject
import kotlin.reflect.jvm.internal.b0_2

// A Java member that does not exist counts as accessible.
val c_2<*>.isAccessible: Boolean
    get() {
        // A Java member counts as accessible only if every one that exists is accessible.
        return when (this) {
            is h_2<*> -> {
                javaField?.isAccessible != false &&
                        f().javaMethod?.isAccessible != false &&
                        h().javaMethod?.isAccessible != false
            }

            is l_2<*> -> {
                javaField?.isAccessible != false &&
                        f().javaMethod?.isAccessible != false
            }

            is l_2.Getter<*> -> {
                // The field comes from B(), and the method comes from the callable cast to g_2.
                B().javaField?.isAccessible != false &&
                        (this as g_2<*>).javaMethod?.isAccessible != false
            }

            is h_2.Setter<*> -> {
                B().javaField?.isAccessible != false &&
                        (this as g_2<*>).javaMethod?.isAccessible != false
            }

            is g_2<*> -> {
                // The member reached through b0_2 is checked only when it is an AccessibleObject.
                // Any other value is skipped.
                javaMethod?.isAccessible != false &&
                        (b0_2.a(this)?.F()?.b() as? AccessibleObject)?.isAccessible != false &&
                        javaConstructor?.isAccessible != false
            }

            else -> throw UnsupportedOperationException("Unknown callable: $this (${this::class.java})")
        }
    }

/**
 * Marks every existing backing Java member accessible and skips the absent ones. An unknown
 * callable kind throws before anything is changed.
 */
fun c_2<*>.makeAccessible() {
    when (this) {
        is h_2<*> -> {
            javaField?.isAccessible = true
            f().javaMethod?.isAccessible = true
            h().javaMethod?.isAccessible = true
        }
        is l_2<*> -> {
            javaField?.isAccessible = true
            f().javaMethod?.isAccessible = true
        }
        is l_2.Getter<*> -> {
            B().javaField?.isAccessible = true
            (this as g_2<*>).javaMethod?.isAccessible = true
        }
        is h_2.Setter<*> -> {
            B().javaField?.isAccessible = true
            (this as g_2<*>).javaMethod?.isAccessible = true
        }
        is g_2<*> -> {
            javaMethod?.isAccessible = true
            (b0_2.a(this)?.F()?.b() as? AccessibleObject)?.isAccessible = true
            javaConstructor?.isAccessible = true
        }
        else -> {
            throw UnsupportedOperationException("Unknown callable: $this (${this::class.java})")
        }
    }
}
