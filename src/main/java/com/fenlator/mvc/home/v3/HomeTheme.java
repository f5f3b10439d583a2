/*
 * Immutable value of six int colours and a dark-mode flag, with equality, hashing and text all
 * built from every one of the seven fields, so themes made from the same values are
 * interchangeable.
 */
package com.fenlator.mvc.home.v3;

public final class HomeTheme {
   public final int backgroundColor;
   public final int cardColor;
   public final int chromeColor;
   public final boolean isDark;
   public final int primaryColor;
   public final int subTextColor;
   public final int textColor;

   /**
    * Arguments go straight into fields with no checks; the parameter order differs from the field
    * declaration order, so callers must pass primaryColor first, chromeColor second and
    * subTextColor sixth.
    */
   public HomeTheme(int primaryColor, int chromeColor, int backgroundColor, int cardColor, int textColor, int subTextColor, boolean isDark) {
      this.primaryColor = primaryColor;
      this.chromeColor = chromeColor;
      this.backgroundColor = backgroundColor;
      this.cardColor = cardColor;
      this.textColor = textColor;
      this.subTextColor = subTextColor;
      this.isDark = isDark;
   }

   @Override
   public final boolean equals(Object other) {
      // Compares all seven fields by value, returning false at the first mismatch.
      if (this == other) {
         return true;
      } else if (!(other instanceof HomeTheme)) {
         return false;
      } else {
         HomeTheme that = (HomeTheme)other;
         if (this.primaryColor != that.primaryColor) {
            return false;
         } else if (this.chromeColor != that.chromeColor) {
            return false;
         } else if (this.backgroundColor != that.backgroundColor) {
            return false;
         } else if (this.cardColor != that.cardColor) {
            return false;
         } else if (this.textColor != that.textColor) {
            return false;
         } else if (this.subTextColor != that.subTextColor) {
            return false;
         } else {
            return this.isDark == that.isDark;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Folds the six colours in order with multiplier 31 and adds the flag last; e.g. with all
      // colours zero the sum stays 0, then Boolean.hashCode adds 1231 for dark or 1237 for light.
      int result = Integer.hashCode(this.primaryColor) * 31;
      result = (result + Integer.hashCode(this.chromeColor)) * 31;
      result = (result + Integer.hashCode(this.backgroundColor)) * 31;
      result = (result + Integer.hashCode(this.cardColor)) * 31;
      result = (result + Integer.hashCode(this.textColor)) * 31;
      result = (result + Integer.hashCode(this.subTextColor)) * 31;
      return Boolean.hashCode(this.isDark) + result;
   }

   @Override
   public final String toString() {
      return "HomeV3Theme(primaryColor=" + this.primaryColor + ", chromeColor=" + this.chromeColor + ", backgroundColor=" + this.backgroundColor + ", cardColor=" + this.cardColor + ", textColor=" + this.textColor + ", subTextColor=" + this.subTextColor + ", isDark=" + this.isDark + ")";
   }
}
