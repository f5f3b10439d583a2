package pricing

import java.math.BigDecimal
import java.math.RoundingMode

/** Prices as the order requests send and compare them: in yuan, to the cent. */
object PriceUtils {
    /** The price rounded half up to two decimals, e.g. 19.999 -> 20.00. */
    @JvmStatic
    fun toPriceDecimal(price: Double): BigDecimal = BigDecimal.valueOf(price).setScale(2, RoundingMode.HALF_UP)

    /** True when both prices are there and equal to the cent. */
    @JvmStatic
    fun isSamePrice(first: Double?, second: Double?): Boolean =
        first != null && second != null && toPriceDecimal(first).compareTo(toPriceDecimal(second)) == 0
}
