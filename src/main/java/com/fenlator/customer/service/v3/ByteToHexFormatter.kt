package com.fenlator.customer.service.v3

/** Formats a byte as two lowercase hex digits. */
object ByteToHexFormatter : (Byte) -> String {
    override fun invoke(value: Byte): String {
        // Masking with 255 drops the sign, so byte -1 prints "ff" instead of "ffffffff".
        return String.format("%02x", value.toInt() and 255)
    }
}
