package pricing

import java.math.BigDecimal

/** A price as a decimal, for order requests; null or text that is no number gives null. */
fun toDecimalOrNull(value: Any?): BigDecimal? = when (value) {
    null -> null
    is BigDecimal -> value
    is Number -> BigDecimal.valueOf(value.toDouble())
    else -> value.toString().trim().toBigDecimalOrNull()
}
