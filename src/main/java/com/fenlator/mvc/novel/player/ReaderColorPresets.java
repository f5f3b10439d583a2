/*
 * Fixed list of four reader color themes. Each pairs a string resource for its name with
 * background and text ARGB colors and a night-mode flag, and only the last one sets night mode.
 * ColorPreset is an immutable value type whose equality covers all four fields.
 */
package com.fenlator.mvc.novel.player;

import android.graphics.Color;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ReaderColorPresets {
    /**
     * Color.parseColor throws IllegalArgumentException on a malformed string, which would make
     * class initialization fail.
     */
    public static final List<ColorPreset> presets = CollectionsKt.listOf(
            new ColorPreset(R.string.novel_reader_theme_paper, Color.parseColor("#FFFDFFFA"), Color.parseColor("#FF46495A"), false),
            new ColorPreset(R.string.novel_reader_theme_eye, Color.parseColor("#FFEAEAE3"), Color.parseColor("#FF46495A"), false),
            new ColorPreset(R.string.novel_reader_theme_forest, Color.parseColor("#FFF3F8E8"), Color.parseColor("#FF46495A"), false),
            new ColorPreset(R.string.novel_reader_theme_night, Color.parseColor("#FF484F5E"), Color.parseColor("#FFFFFFFF"), true)
    );

    public static final class ColorPreset {
        public final int nameRes;
        public final int backgroundColor;
        public final int textColor;
        public final boolean nightMode;

        /**
         * The colors are packed ARGB ints, as returned by Color.parseColor.
         */
        public ColorPreset(int nameRes, int backgroundColor, int textColor, boolean nightMode) {
            this.nameRes = nameRes;
            this.backgroundColor = backgroundColor;
            this.textColor = textColor;
            this.nightMode = nightMode;
        }

        /**
         * Folds the fields in declaration order with multiplier 31, so presets that are equal also
         * hash alike.
         */
        public int hashCode() {
            int result = Integer.hashCode(this.nameRes) * 31;
            result = (result + Integer.hashCode(this.backgroundColor)) * 31;
            result = (result + Integer.hashCode(this.textColor)) * 31;
            // Boolean.hashCode gives 1231 for true and 1237 for false, so the night-mode flag
            // changes the result by 6.
            return Boolean.hashCode(this.nightMode) + result;
        }

        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof ColorPreset)) return false;
            ColorPreset colorPreset = (ColorPreset) obj;
            if (this.nameRes != colorPreset.nameRes) return false;
            if (this.backgroundColor != colorPreset.backgroundColor) return false;
            if (this.textColor != colorPreset.textColor) return false;
            if (this.nightMode != colorPreset.nightMode) return false;
            return true;
        }

        public String toString() {
            return "ColorPreset(nameRes=" + this.nameRes +
                    ", backgroundColor=" + this.backgroundColor +
                    ", textColor=" + this.textColor +
                    ", nightMode=" + this.nightMode + ")";
        }
    }
}
