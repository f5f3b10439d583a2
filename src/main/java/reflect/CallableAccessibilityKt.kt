/*
 * Reads and sets Java reflection accessibility for a Kotlin callable by reaching the JVM members
 * behind it: a property's field plus accessor methods, an accessor's property field plus its own
 * method, or a function's method, the member reached through b0_2, and its constructor. Branch
 * order matters because a mutable property is also a property, and getters and setters are also
 * functions, so the narrower cases are tested first. isAccessible inspects the same members that
 * makeAccessible sets, branch for branch.
 */
package reflect

import kotlin.reflect.KCallable
import kotlin.reflect.KFunction
import kotlin.reflect.KMutableProperty
import kotlin.reflect.KProperty
import java.lang.reflect.AccessibleObject
import kotlin.reflect.jvm.internal.b0_2

// A Java member that does not exist counts as accessible.
val KCallable<*>.isAccessible: Boolean
    get() {
        // Inside a branch every found member must be accessible; one with isAccessible false makes
        // the whole result false.
        return when (this) {
            is KMutableProperty<*> -> {
                // Checks the field and the Java methods of f() and h().
                javaField?.isAccessible != false &&
                        f().javaMethod?.isAccessible != false &&
                        h().javaMethod?.isAccessible != false
            }

            is KProperty<*> -> {
                // Like the mutable case but without h().
                javaField?.isAccessible != false &&
                        f().javaMethod?.isAccessible != false
            }

            is KProperty.Getter<*> -> {
                // The field comes from B(), and the method comes from the callable cast to KFunction.
                B().javaField?.isAccessible != false &&
                        (this as KFunction<*>).javaMethod?.isAccessible != false
            }

            is KMutableProperty.Setter<*> -> {
                // Mirrors the getter branch: field from B(), method from the callable itself.
                B().javaField?.isAccessible != false &&
                        (this as KFunction<*>).javaMethod?.isAccessible != false
            }

            is KFunction<*> -> {
                // For a constructor reference javaMethod is null, so javaConstructor carries the
                // check; for an ordinary function javaConstructor is null and passes.
                javaMethod?.isAccessible != false &&
                        (b0_2.a(this)?.F()?.b() as? AccessibleObject)?.isAccessible != false &&
                        javaConstructor?.isAccessible != false
            }

            else -> throw UnsupportedOperationException("Unknown callable: $this (${this::class.java})")
        }
    }

/**
 * Sets isAccessible true on each member the matching branch finds, skipping null ones.
 */
fun KCallable<*>.makeAccessible() {
    when (this) {
        is KMutableProperty<*> -> {
            // Not transactional: if a later setter throws, members already changed stay
            // accessible.
            javaField?.isAccessible = true
            f().javaMethod?.isAccessible = true
            h().javaMethod?.isAccessible = true
        }
        is KProperty<*> -> {
            javaField?.isAccessible = true
            f().javaMethod?.isAccessible = true
        }
        is KProperty.Getter<*> -> {
            B().javaField?.isAccessible = true
            (this as KFunction<*>).javaMethod?.isAccessible = true
        }
        is KMutableProperty.Setter<*> -> {
            B().javaField?.isAccessible = true
            (this as KFunction<*>).javaMethod?.isAccessible = true
        }
        is KFunction<*> -> {
            // Each member is set independently; the safe calls skip whichever are null.
            javaMethod?.isAccessible = true
            (b0_2.a(this)?.F()?.b() as? AccessibleObject)?.isAccessible = true
            javaConstructor?.isAccessible = true
        }
        else -> {
            // Any other callable kind is rejected rather than ignored, matching isAccessible.
            throw UnsupportedOperationException("Unknown callable: $this (${this::class.java})")
        }
    }
}
