/*
 * Tests whether a double is finite and has no fractional part by reading its exponent and raw
 * mantissa bits.
 */
package app.math;

import com.google.common.base.Preconditions;

public final class DoubleUtils {
    public static final int zero = 0;

    static {
        Math.log(2.0d);
    }

    /**
     * Returns true for ±0 and finite whole numbers. It returns false for NaN and infinities, which
     * have exponent 1024, and for every value with a fraction, including subnormals.
     */
    public static boolean isNormal(double value) {
        int exp = Math.getExponent(value);
        boolean isNormal = false;
        if (exp <= 1023) {
            if (value != 0.0) {
                Preconditions.checkArgument(Math.getExponent(value) <= 1023, "not a normal value");
                int exponent = Math.getExponent(value);
                long m = Double.doubleToRawLongBits(value) & 0xFFFFFFFFFFFFFL;
                // subnormal values have no implicit leading bit
                if (exponent == -1023) {
                    m <<= 1;
                } else {
                    m |= 0x10000000000000L;
                }
                // shift counts significant bits after the binary point. For example, 2.5 =
                // 1.01b×2^1 gives shift 2 > 1, so the result is false.
                int zeroBits = Long.numberOfTrailingZeros(m);
                int shift = 52 - zeroBits;
                if (shift > Math.getExponent(value)) {
                    return false;
                }
            }
            isNormal = true;
        }
        return isNormal;
    }
}
