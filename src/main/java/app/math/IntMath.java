/*
 * Int helpers: addition that throws ArithmeticException on overflow, and a mapping of any int into
 * 0..65535.
 */
package app.math;

import textutil.StringBuilderUtils;

public final class IntMath {
    public static int checkedAdd2 (int a, int b) {
        long result = (long) a + b;
        int intResult = (int) result;
        if ((result == intResult ? 1 : 0) == 0) {
            throw new ArithmeticException(StringBuilderUtils.appendLongAndString(new StringBuilder("overflow: checkedAdd(").append(a).append(", "), b, ")"));
        }
        return intResult;
    }

    public static int toUnsignedShort(int shortValue) {
        // Java's % keeps the dividend's sign, so negatives are moved up: -1 gives 65535, and 70000
        // gives 4464.
        int unsignedShort = shortValue % 65536;
        if (unsignedShort < 0) {
            unsignedShort += 65536;
        }
        return unsignedShort;
    }
}
