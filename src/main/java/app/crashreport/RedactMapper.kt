/*
 * Replaces a regex match with its first capture group followed by =[REDACTED], so the pattern
 * needs a group 1.
 */
package app.crashreport

object RedactMapper : (MatchResult) -> CharSequence {
    override fun invoke(value:MatchResult):CharSequence =
        "${value.groupValues[1]}=[REDACTED]"

}
