package com.fenlator.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class CountFormatter {

    /** value rounded to scale decimal places by mode, as plain text: (12.35, 0, HALF_DOWN) gives "12". */
    private static String round(double value, int scale, RoundingMode mode) {
        return new BigDecimal(String.valueOf(value)).setScale(scale, mode).toPlainString();
    }

    /**
     * Counts below 100000 and all negatives are returned unchanged. 123456 is divided to 12.35
     * (two places, half-even), then rounded half-down to whole units before "万" is appended. From 100000000 up, "亿"
     * is used instead.
     */
    public static String format(long count) {
        if (count < 100000){
            return String.valueOf(count);
        }
        if (count < 100000000){
            return round(new BigDecimal(String.valueOf((double) count))
                    .divide(new BigDecimal(String.valueOf(10000.0)), 2, RoundingMode.HALF_EVEN).doubleValue(), 0, RoundingMode.HALF_DOWN) + "万";
        }
        return round(new BigDecimal(String.valueOf((double) count))
                .divide(new BigDecimal(String.valueOf(100000000.0)), 2, RoundingMode.HALF_EVEN).doubleValue(), 0, RoundingMode.HALF_DOWN) + "亿";
    }
}
