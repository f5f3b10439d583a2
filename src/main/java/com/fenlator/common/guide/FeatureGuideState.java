/*
 * Immutable snapshot of a guide's progress: how many times it was shown, when it was last shown
 * and whether it was completed. The no-argument constructor yields zero impressions, time zero and
 * not completed. Equality and hashing use all three fields, so two snapshots with equal values
 * compare and hash the same.
 */
package com.fenlator.common.guide;

import app.actions.BooleanHashUtils;
import textutil.StringBuilderUtils;

public final class FeatureGuideState {
    public final boolean completed;
    public final long lastShownAt;
    public final int impressions;

    public FeatureGuideState() {
        this(0, 0L, false);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof FeatureGuideState)) {
            return false;
        }

        FeatureGuideState state = (FeatureGuideState) o;

        if (impressions != state.impressions) {
            return false;
        }

        if (completed != state.completed) {
            return false;
        }

        return lastShownAt == state.lastShownAt;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(lastShownAt) + BooleanHashUtils.combine((Integer.hashCode(impressions)) * 31, 31, completed);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.appendLongAndString(new StringBuilder("FeatureGuideState(impressions=").append(impressions)
                .append(", completed=").append(completed).append(", lastShownAt="), lastShownAt, ")");
    }

    /**
     * Argument order is impressions, lastShownAt, completed; values are stored as given with no
     * range checks, so negative counts are kept.
     */
    public FeatureGuideState(int impressions, long lastShownAt, boolean completed) {
        this.impressions = impressions;
        this.completed = completed;
        this.lastShownAt = lastShownAt;
    }
}
