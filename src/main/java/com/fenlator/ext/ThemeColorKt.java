package com.fenlator.ext;

import java.util.Iterator;

import kotlin.collections.r_2;

import t.g_2;

public final class ThemeColorKt {
    // 依次取三个候选色值，返回第一个非 0 的；都没有（或 palette 为空）时返回 0
    public static final Integer pickActiveColor(y1.b_2 palette) {
        if (palette != null) {
            g_2 swatches = palette.b;
            y1.b_2.e_2 primary = (y1.b_2.e_2) swatches.getOrDefault(y1.d_2.e, null);
            int primaryColor = primary != null ? primary.d : 0;
            y1.b_2.e_2 dominant = palette.d;
            int dominantColor = dominant != null ? dominant.d : 0;
            y1.b_2.e_2 secondary = (y1.b_2.e_2) swatches.getOrDefault(y1.d_2.h, null);
            int secondaryColor = secondary != null ? secondary.d : 0;
            // Candidates are tried in this fixed order: primary, palette.d, then secondary. For
            // example, with 0, 0xFF336699, 0xFF112233 the result is 0xFF336699.
            Iterator iterator = r_2.t(new Integer[]{primaryColor, dominantColor, secondaryColor}).iterator();
            while (iterator.hasNext()) {
                Object color = iterator.next();
                if (((Number) color).intValue() != 0) {
                    return (Integer) color;
                }
            }
        }
        return 0;
    }

    // 先取主色样本的 g 值，其次取 palette.d 的，都没有时为不透明黑色
    public static final int getFallbackColor(y1.b_2 palette) {
        if (palette != null) {
            y1.b_2.e_2 primary = (y1.b_2.e_2) palette.b.getOrDefault(y1.d_2.e, null);
            if (primary != null) {
                // a() runs before g is read on both paths; keep that order.
                primary.a();
                return primary.g;
            }
        }
        if (palette != null) {
            y1.b_2.e_2 dominant = palette.d;
            if (dominant != null) {
                dominant.a();
                return dominant.g;
            }
        }
        return 0xFF000000;
    }
}
