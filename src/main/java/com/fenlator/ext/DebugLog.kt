package com.fenlator.ext

/** The trace hooks under the name MainActivity calls them by; silent like the others of TagLog.kt. */
object DebugLog {
    fun d(tag: String?) = checkTagDebug(tag)

    fun w(tag: String?) = checkTagInfo(tag)
}
