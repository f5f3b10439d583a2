/*
 * Formats a byte as two lowercase hex digits, so 10 gives 0a and -1 gives ff.
 */
package app.crashreport

object HexByteFormatter : (Byte) -> String {
    override fun invoke(value: Byte):String = String.format("%02x", value)
}
