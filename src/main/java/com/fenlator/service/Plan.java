/*
 * Immutable pair of a start index and a start position in milliseconds, compared by value.
 */
package com.fenlator.service;

public final class Plan {
    public final int startIndex;
    public final long startPositionMs;

    public Plan(int startIndex, long startPositionMs) {
        this.startIndex = startIndex;
        this.startPositionMs = startPositionMs;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Plan)) {
            return false;
        }
        Plan other = (Plan) obj;
        // Both fields must match for two plans to be equal; hashCode uses the same two fields.
        if (this.startIndex != other.startIndex) {
            return false;
        }
        return this.startPositionMs == other.startPositionMs;
    }

    public final int hashCode() {
        // Worked example: Plan(2, 0) hashes to 2 * 31 + Long.hashCode(0) = 62 + 0 = 62.
        int hash = Integer.hashCode(this.startIndex) * 31;
        return Long.hashCode(this.startPositionMs) + hash;
    }

    public final String toString() {
        return "Plan(startIndex=" + this.startIndex + ", startPositionMs=" + this.startPositionMs + ")";
    }
}
