/*
 * Attaches one throwable to another as suppressed through Throwable.addSuppressed, found by
 * reflection once, when the holder object is first used. Because of that, the lookup cost is paid
 * a single time, and subclasses can route around it.
 */
package app.exception

import java.lang.reflect.Method

open class ThrowableSuppressor {
    object SuppressedMethodHolder {
        val addSuppressedMethod: Method?

        init {
            var method: Method? = null
            var i = 0
            val methodArr = Throwable::class.java.getMethods()
            var i2 = 0
            var methodSelected = false
            // The public methods are scanned for an addSuppressed taking exactly one Throwable; if
            // none matches, the field stays null.
            while (i2 < methodArr.size) {
                val m = methodArr[i2]
                if ("addSuppressed" == m.name) {
                    val paramType = m.parameterTypes
                    if (paramType.size == 1 && paramType[0] == Throwable::class.java) {
                        method = m
                        methodSelected = true
                        break
                    }
                }
                i2++
            }
            var mSelected1 = method

            if (methodSelected.not()) {
                mSelected1 = null
            }
            addSuppressedMethod = mSelected1
            while (i < methodArr.size) {
                if ("getSuppressed" == methodArr[i].name) {
                    break
                } else {
                    i++
                }
            }
        }
    }

    open fun suppress(
        cause: Throwable,
        exception: Throwable
    ) {
        try {
            val method = SuppressedMethodHolder.addSuppressedMethod
            // When the lookup found nothing, the call is skipped and the exception is silently not
            // attached.
            method?.invoke(cause, exception)
        } catch (e: Throwable) {
            throw e
        }
    }
}
