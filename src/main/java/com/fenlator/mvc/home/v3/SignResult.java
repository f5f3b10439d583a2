/*
 * Gson-mapped result with two flags read from the JSON keys lottery and isSuccess; only success
 * has a getter, while equality, hashing and text use both flags.
 */
package com.fenlator.mvc.home.v3;

import com.google.gson.annotations.SerializedName;

public final class SignResult {
   @SerializedName("lottery")
   private final boolean lottery;
   @SerializedName("isSuccess")
   private final boolean success;

   /**
    * Both flags start false, so Gson leaves a flag false when its key is missing.
    */
   public SignResult() {
      this.lottery = false;
      this.success = false;
   }

   public final boolean getSuccess() {
      return this.success;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SignResult)) {
         return false;
      } else {
         SignResult that = (SignResult)other;
         if (this.lottery != that.lottery) {
            return false;
         } else {
            return this.success == that.success;
         }
      }
   }

   @Override
   public final int hashCode() {
      // E.g. both false gives 1237 * 31 + 1237 = 39584.
      return Boolean.hashCode(this.lottery) * 31 + Boolean.hashCode(this.success);
   }

   @Override
   public final String toString() {
      return "HomeV3SignResult(lottery=" + this.lottery + ", isSuccess=" + this.success + ")";
   }
}
