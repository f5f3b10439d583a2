package com.fenlator.ext;

import java.util.Iterator;

import kotlin.collections.CollectionsKt;

import androidx.collection.SimpleArrayMap;
import androidx.palette.graphics.Palette;
import androidx.palette.graphics.Target;

public final class ThemeColorKt {
    // 依次取三个候选色值，返回第一个非 0 的；都没有（或 palette 为空）时返回 0
    public static final Integer pickActiveColor(Palette palette) {
        if (palette != null) {
            SimpleArrayMap swatches = palette.b;
            Palette.Swatch primary = (Palette.Swatch) swatches.getOrDefault(Target.e, null);
            int primaryColor = primary != null ? primary.d : 0;
            Palette.Swatch dominant = palette.d;
            int dominantColor = dominant != null ? dominant.d : 0;
            Palette.Swatch secondary = (Palette.Swatch) swatches.getOrDefault(Target.h, null);
            int secondaryColor = secondary != null ? secondary.d : 0;
            // Candidates are tried in this fixed order: primary, palette.d, then secondary. For
            // example, with 0, 0xFF336699, 0xFF112233 the result is 0xFF336699.
            Iterator iterator = CollectionsKt.t(new Integer[]{primaryColor, dominantColor, secondaryColor}).iterator();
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
    public static final int getFallbackColor(Palette palette) {
        if (palette != null) {
            Palette.Swatch primary = (Palette.Swatch) palette.b.getOrDefault(Target.e, null);
            if (primary != null) {
                // a() runs before g is read on both paths; keep that order.
                primary.a();
                return primary.g;
            }
        }
        if (palette != null) {
            Palette.Swatch dominant = palette.d;
            if (dominant != null) {
                dominant.a();
                return dominant.g;
            }
        }
        return 0xFF000000;
    }
}
