/*
 * Holds a token and key; data class equality compares both.
 */
package app.crashreport

data class UploadTarget(val token: String, val key: String)
