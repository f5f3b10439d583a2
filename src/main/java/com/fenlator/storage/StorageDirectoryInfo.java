/*
 * Value object pairing a list of directories with a byte size; equals and hashCode both use the
 * two fields, so equal lists with the same size match.
 */
package com.fenlator.storage;

import java.util.ArrayList;

public final class StorageDirectoryInfo {
    /**
     * The constructor keeps the given list itself, and equals, hashCode and toString read it
     * directly, so changing the list later changes their results.
     */
    public final ArrayList directories;
    public final long sizeBytes;

    public StorageDirectoryInfo(ArrayList directories, long sizeBytes) {
        this.directories = directories;
        this.sizeBytes = sizeBytes;
    }

    /** The size under the name the settings listeners read. */
    public long getBytes() {
        return sizeBytes;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StorageDirectoryInfo)) {
            return false;
        }
        StorageDirectoryInfo storageDirectoryInfo = (StorageDirectoryInfo) obj;
        return this.directories.equals(storageDirectoryInfo.directories)
                && this.sizeBytes == storageDirectoryInfo.sizeBytes;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("StorageDirectoryInfo(directories=");
        sb.append(this.directories);
        sb.append(", sizeBytes=");
        sb.append(this.sizeBytes);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals: for example, sizeBytes 10 and a list hashing to 2 give
        // 10 + 2 × 31 = 72.
        return Long.hashCode(this.sizeBytes) + (this.directories.hashCode() * 31);
    }
}
