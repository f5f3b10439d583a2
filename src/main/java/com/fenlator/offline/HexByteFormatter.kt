/*
 * Formats one byte as two lowercase hex digits, for digest strings.
 */
package com.fenlator.offline

object HexByteFormatter : (Byte) -> CharSequence {
    override fun invoke(byte: Byte): CharSequence = "%02x".format(byte)
}
