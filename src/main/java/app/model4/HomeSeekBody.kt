/*
 * Wraps one text value as a request body, defaulting to empty.
 */
package app.model4

data class HomeSeekBody(private var content: String = "")
