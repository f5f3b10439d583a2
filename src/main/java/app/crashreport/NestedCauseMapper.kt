/*
 * Maps a throwable to its immediate cause, or null when there is none.
 */
package app.crashreport

object NestedCauseMapper : (Throwable) -> Throwable? {
    override fun invoke(value: Throwable): Throwable? = value.cause
}
