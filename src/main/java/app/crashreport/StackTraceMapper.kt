/*
 * Returns a throwable's stack frames as a list view backed by the array.
 */
package app.crashreport

object StackTraceMapper : (Throwable) -> List<StackTraceElement> {
    override fun invoke(value: Throwable): List<StackTraceElement> = value.stackTrace.asList()

}
