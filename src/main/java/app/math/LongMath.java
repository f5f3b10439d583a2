/*
 * Long helpers: overflow-checked addition, division with a chosen RoundingMode, binary GCD of
 * non-negative values, and a multiplication that returns Long.MAX_VALUE or Long.MIN_VALUE in place
 * of an overflowed product.
 */
package app.math;

import textutil.StringBuilderUtils;

import com.google.common.base.Preconditions;

import java.math.RoundingMode;

public final class LongMath {
    public static long checkedAdd3(long a, long b) {
        long result = a + b;
        // Overflow can only happen when a and b share a sign. It has happened when the result's
        // sign differs from a's, and only that case throws.
        if ((((a ^ b) < 0 ? 1 : 0) | ((a ^ result) >= 0 ? 1 : 0)) == 0) {
            throw new ArithmeticException(StringBuilderUtils.appendLongAndString(new StringBuilder("overflow: checkedAdd(").append(a).append(", "), b, ")"));
        }
        return result;
    }

    public static long divide(long dividend, long divisor, RoundingMode roundingMode) {
        // Calling a method on roundingMode makes a null mode fail at once. A zero divisor throws
        // ArithmeticException from the division below.
        roundingMode.getClass();
        long quotient = dividend / divisor;
        long remainder = dividend - (divisor * quotient);
        if (remainder == 0) {
            return quotient;
        }
        // -1 when the exact quotient is negative, 1 otherwise
        int signum = (int) ((dividend ^ divisor) >> 63) | 1;
        // Division truncates toward zero, and each mode decides whether to step one unit further
        // by signum. For example, divide(-7, 2, FLOOR) gets quotient -3, remainder -1 and signum
        // -1, and FLOOR steps it to -4.
        boolean increment = true;
        if (roundingMode != RoundingMode.HALF_DOWN && roundingMode != RoundingMode.HALF_UP && roundingMode != RoundingMode.HALF_EVEN) {
            switch (roundingMode) {
                case UNNECESSARY:
                    // The remainder is nonzero on this path, so UNNECESSARY always throws.
                    if (remainder != 0) {
                        throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
                    }
                    increment = false;
                    break;
                case DOWN:
                    increment = false;
                    break;
                case FLOOR:
                    if (signum >= 0) {
                        increment = false;
                        break;
                    }
                    break;
                case UP:
                    break;
                case CEILING:
                    if (signum > 0) {
                        break;
                    }
                    increment = false;
                    break;
                default:
                    throw new AssertionError();
            }
        } else {
            long abs = Math.abs(remainder);
            // halfCompare is |r| minus the rest of |divisor|, so its sign tells whether the
            // remainder is above, at or below half. For example, divide(7, 2, HALF_EVEN) has r=1
            // and halfCompare 0, so the odd quotient 3 rounds to 4.
            long halfCompare = abs - (Math.abs(divisor) - abs);
            if (halfCompare == 0) {
                increment = roundingMode == RoundingMode.HALF_UP || (roundingMode == RoundingMode.HALF_EVEN && (1 & quotient) != 0);
            } else if (halfCompare <= 0) {
                increment = false;
            }
        }
        return increment ? quotient + signum : quotient;
    }


    public static long gcd(long a, long b) {
        // Both arguments must be non-negative, and a zero argument returns the other. For example,
        // gcd(12, 18) strips trailing zeros to get 3 and 9, the loop reaches 3, and shifting left
        // by min(2, 1) gives 6.
        Preconditions.checkArgument(a >= 0, "a (%s) must be >= 0", a);
        Preconditions.checkArgument(b >= 0, "b (%s) must be >= 0", b);
        if (a == 0) {
            return b;
        }
        if (b == 0) {
            return a;
        }
        int numberOfTrailingZeros = Long.numberOfTrailingZeros(a);
        long oddA = a >> numberOfTrailingZeros;
        long oddB = b >> Long.numberOfTrailingZeros(b);
        // binary GCD on the odd parts
        while (oddA != oddB) {
            long delta = oddA - oddB;
            // minDeltaOrZero is delta when negative and 0 otherwise. absDelta then becomes |delta|
            // and nextB becomes min(oddA, oddB), both without branching.
            long minDeltaOrZero = (delta >> 63) & delta;
            long absDelta = (delta - minDeltaOrZero) - minDeltaOrZero;
            long nextB = minDeltaOrZero + oddB;
            oddA = absDelta >> Long.numberOfTrailingZeros(absDelta);
            oddB = nextB;
        }
        return oddA << Math.min(numberOfTrailingZeros, Long.numberOfTrailingZeros(b));
    }

    public static long checkedMultiply(long left, long right) {
        // Counts leading zeros of each operand and its complement. Above 65 the product fits;
        // below 64, or Long.MIN_VALUE times a negative, it overflows; other cases are decided by a
        // division check. For example, (Long.MAX_VALUE, 2) sums to 63 and returns Long.MAX_VALUE.
        int leadingZeros = Long.numberOfLeadingZeros(left) + Long.numberOfLeadingZeros(~left) + Long.numberOfLeadingZeros(right) + Long.numberOfLeadingZeros(~right);
        if (leadingZeros > 65) {
            return left * right;
        }
        // Long.MAX_VALUE or Long.MIN_VALUE depending on the sign of the product
        long limit = Long.MAX_VALUE + ((left ^ right) >>> 63);
        return (((leadingZeros < 64 ? 1 : 0) | ((right == Long.MIN_VALUE ? 1 : 0) & (left < 0 ? 1 : 0))) == 0) ? ((left == 0 || (left * right) / left == right) ? left * right : limit) : limit;
    }
}
