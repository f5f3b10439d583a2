package com.fenlator.ext

/** The trace hook under the name the click dispatchers call it by; silent like the others of TagLog.kt. */
object DebugExt {
    fun log(value: Any?) {
    }
}
