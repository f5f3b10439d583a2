package app.util

import java.math.BigDecimal

/** Price helpers for orders: prices arrive as numbers or as the server's decimal strings. */
object IdUtils {
    @JvmField
    val DEFAULT_VALUE: Int = 0

    /** The price as a decimal; null, blank or unparsable text counts as zero. */
    @JvmStatic
    fun toBigDecimal(price: Any?): BigDecimal = when (price) {
        null -> BigDecimal.ZERO
        is BigDecimal -> price
        is Double, is Float -> BigDecimal.valueOf((price as Number).toDouble())
        is Number -> BigDecimal.valueOf(price.toLong())
        else -> price.toString().trim().toBigDecimalOrNull() ?: BigDecimal.ZERO
    }

    /** Whether two prices are the same amount, whatever their scale ("9.9" and 9.90 match). */
    @JvmStatic
    fun matches(first: Any?, second: Any?): Boolean = toBigDecimal(first).compareTo(toBigDecimal(second)) == 0

    @JvmStatic
    fun isSamePrice(first: Any?, second: Any?): Boolean = matches(first, second)

    @JvmStatic
    fun matchesPrice(first: Any?, second: Any?): Boolean = matches(first, second)
}
