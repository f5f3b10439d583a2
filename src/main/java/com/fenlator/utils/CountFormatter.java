package com.fenlator.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

import kotlin.collections.q_2;

public final class CountFormatter {

    /**
     * Counts below 100000 and all negatives are returned unchanged. 123456 is divided to 12.35
     * (two places, half-even), then passed to q_2.j before "万" is appended. From 100000000 up, "亿"
     * is used instead.
     */
    public static String format(long count) {
        if (count < 100000){
            return String.valueOf(count);
        }
        if (count < 100000000){
            return q_2.j(new BigDecimal(String.valueOf((double) count))
                    .divide(new BigDecimal(String.valueOf(10000.0)), 2, RoundingMode.HALF_EVEN).doubleValue(), 0, RoundingMode.HALF_DOWN) + "万";
        }
        return q_2.j(new BigDecimal(String.valueOf((double) count))
                .divide(new BigDecimal(String.valueOf(100000000.0)), 2, RoundingMode.HALF_EVEN).doubleValue(), 0, RoundingMode.HALF_DOWN) + "亿";
    }
}
