package com.fenlator.service;

import app.actions.BooleanHashUtils;
import hash.HashHelper;

/**
 * Immutable snapshot of one playback progress update. It records the current and previous
 * position, whether playback is active, and whether the position changed, and it is compared by
 * value across all four fields.
 */
public final class PlaybackProgressTick {
    public final long position;
    public final long previousPosition;
    public final boolean isPlaying;
    public final boolean positionChanged;

    /**
     * positionChanged is stored as passed, not computed from position and previousPosition.
     */
    public PlaybackProgressTick(long position, long previousPosition, boolean isPlaying, boolean positionChanged) {
        this.position = position;
        this.previousPosition = previousPosition;
        this.isPlaying = isPlaying;
        this.positionChanged = positionChanged;
    }

    public final int hashCode() {
        // Folds position, then previousPosition, then isPlaying with multiplier 31;
        // positionChanged is added last. equals checks the same four fields in the same order, so
        // equal ticks hash alike.
        int hash = BooleanHashUtils.addBooleanHash(HashHelper.addLongHash(Long.hashCode(this.position) * 31, 31, this.previousPosition), 31, this.isPlaying);
        return Boolean.hashCode(this.positionChanged) + hash;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaybackProgressTick)) {
            return false;
        }
        PlaybackProgressTick other = (PlaybackProgressTick) obj;
        // Returns false at the first differing field.
        if (this.position != other.position) {
            return false;
        }
        if (this.previousPosition != other.previousPosition) {
            return false;
        }
        if (this.isPlaying != other.isPlaying) {
            return false;
        }
        return this.positionChanged == other.positionChanged;
    }

    public final String toString() {
        return "PlaybackProgressTick(position=" + this.position + ", previousPosition=" + this.previousPosition + ", isPlaying=" + this.isPlaying + ", positionChanged=" + this.positionChanged + ")";
    }
}
