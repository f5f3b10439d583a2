/*
 * Function object that returns a throwable's direct cause, or null when it has none.
 */
package app.crashreport

object CauseMapper : (Throwable) -> Throwable? {
    override fun invoke(value: Throwable): Throwable? = value.cause
}
