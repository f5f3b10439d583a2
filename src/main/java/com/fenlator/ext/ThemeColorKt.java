/*
 * Picks one color from an androidx Palette. pickActiveColor tries the vibrant swatch, then the
 * dominant swatch, then the muted swatch. getFallbackColor returns a text color taken from the
 * vibrant swatch or, failing that, the dominant swatch. Both methods treat a null palette as
 * having no swatches.
 */
package com.fenlator.ext;

import java.util.Iterator;

import kotlin.collections.CollectionsKt;

import androidx.palette.graphics.Palette;
import androidx.palette.graphics.Target;

public final class ThemeColorKt {
    // 依次取三个候选色值，返回第一个非 0 的；都没有（或 palette 为空）时返回 0
    public static final Integer pickActiveColor(Palette palette) {
        if (palette != null) {
            Palette.Swatch primary = palette.getSwatchForTarget(Target.VIBRANT);
            int primaryColor = primary != null ? primary.getRgb() : 0;
            Palette.Swatch dominant = palette.getDominantSwatch();
            int dominantColor = dominant != null ? dominant.getRgb() : 0;
            Palette.Swatch secondary = palette.getSwatchForTarget(Target.MUTED);
            int secondaryColor = secondary != null ? secondary.getRgb() : 0;
            Iterator iterator = CollectionsKt.listOf(new Integer[]{primaryColor, dominantColor, secondaryColor}).iterator();
            while (iterator.hasNext()) {
                Object color = iterator.next();
                // An RGB of 0 (fully transparent black) counts as missing, so a swatch with that
                // exact color is skipped. Example: with no vibrant swatch and a dominant RGB of
                // 0xFF336699, the result is 0xFF336699 even when a muted swatch exists.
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
            Palette.Swatch primary = palette.getSwatchForTarget(Target.VIBRANT);
            if (primary != null) {
                // Returns the body text color meant to be drawn over the swatch, not the swatch's
                // own RGB.
                return primary.getBodyTextColor();
            }
        }
        if (palette != null) {
            Palette.Swatch dominant = palette.getDominantSwatch();
            if (dominant != null) {
                return dominant.getBodyTextColor();
            }
        }
        return 0xFF000000;
    }
}
