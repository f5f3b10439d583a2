package com.fenlator.ext

// The trace hooks of ToastKt.kt (checkTagDebug, checkTagInfo) in the other forms that their
// callers use: with a message or a message builder, on the tag itself, and for errors. Like those,
// they are silent.

fun checkTagDebug(tag: String?, message: String?) {
}

fun checkTagDebug(tag: String?, message: () -> String) {
}

fun String?.checkTagDebug() {
}

@JvmName("checkTagDebugOnTag")
fun String?.checkTagDebug(message: String?) {
}

@JvmName("checkTagDebugOnTag")
fun String?.checkTagDebug(message: () -> String) {
}

fun checkTagInfo(tag: String?, message: String?) {
}

fun checkTagInfo(tag: String?, message: () -> String) {
}

fun String?.checkTagInfo() {
}

@JvmName("checkTagInfoOnly")
fun checkTagInfo(tag: String?) {
}

@JvmName("checkTagInfoOnTag")
fun String?.checkTagInfo(message: () -> String) {
}

fun checkTagError(tag: String?, message: String?) {
}

fun tagDebug(tag: String?, message: String? = null) {
}

fun iTag(tag: String?) {
}

fun eTag(tag: String?) {
}

fun logError(tag: String?) {
}

@JvmName("checkTagInfoOnTag")
fun String?.checkTagInfo(message: String?) {
}
