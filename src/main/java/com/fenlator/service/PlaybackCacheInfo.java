/*
 * Pairs a directory with a size in bytes and compares them by value. The figure labelled maxBytes
 * appears only as a constant in hashCode and toString, not as a field, so equals ignores it.
 */
package com.fenlator.service;

import java.io.File;

import hash.HashHelper;
import textutil.StringBuilderUtils;

public final class PlaybackCacheInfo {
    public final File directory;
    public final long sizeBytes;

    public PlaybackCacheInfo(File directory, long sizeBytes) {
        this.directory = directory;
        this.sizeBytes = sizeBytes;
    }

    /** The size under the name the settings listeners read. */
    public long getBytes() {
        return sizeBytes;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaybackCacheInfo)) {
            return false;
        }
        PlaybackCacheInfo playbackCacheInfo = (PlaybackCacheInfo) obj;
        // directory must be non-null, because both equals and hashCode call methods on it
        // directly.
        if (!this.directory.equals(playbackCacheInfo.directory)) {
            return false;
        }
        return this.sizeBytes == playbackCacheInfo.sizeBytes;
    }

    public final int hashCode() {
        // Adding the fixed constant shifts every hash by the same amount, so it never changes
        // which instances collide.
        return Long.hashCode(536870912L) + HashHelper.addLongHash(this.directory.hashCode() * 31, 31, this.sizeBytes);
    }

    public final String toString() {
        // Prints maxBytes as a literal rather than reading it from a field.
        return StringBuilderUtils.appendLongAndString(new StringBuilder("PlaybackCacheInfo(directory=").append(this.directory).append(", sizeBytes="), this.sizeBytes, ", maxBytes=536870912)");
    }
}
