/*
 * Immutable result of a drama trial check. It holds whether reading is allowed, the trial status
 * and the try-listen time, and equality, hashing and text output all use all three fields.
 */
package com.fenlator.mvc.drama.detail;



public final class DramaTrialResult {
   public final boolean isAllowRead;
   public final boolean trialStatus;
   public final long tryListenTime;

   /**
    * Takes tryListenTime first, unlike the field order, so callers must pass the long before the
    * two flags.
    */
   public DramaTrialResult(long tryListenTime, boolean isAllowRead, boolean trialStatus) {
      this.isAllowRead = isAllowRead;
      this.trialStatus = trialStatus;
      this.tryListenTime = tryListenTime;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DramaTrialResult)) {
         return false;
      } else {
         DramaTrialResult result = (DramaTrialResult) other;
         if (this.isAllowRead != result.isAllowRead) {
            return false;
         } else if (this.trialStatus != result.trialStatus) {
            return false;
         } else {
            return this.tryListenTime == result.tryListenTime;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Example: isAllowRead=true, trialStatus=false and tryListenTime=0 give (1231*31+1237)*31 =
      // 1221338, plus Long.hashCode(0)=0, for 1221338. Results that are equal therefore share a
      // hash.
      int partial = (Boolean.hashCode(this.isAllowRead) * 31 + Boolean.hashCode(this.trialStatus)) * 31;
      return Long.hashCode(this.tryListenTime) + partial;
   }

   @Override
   public final String toString() {
      return new StringBuilder("Result(isAllowRead=").append(this.isAllowRead)
            .append(", trialStatus=").append(this.trialStatus)
            .append(", tryListenTime=").append(this.tryListenTime).append(")").toString();
   }
}
