/*
 * Immutable progress point without ids: an image index, a float progress value and an update time,
 * compared and hashed over all three fields.
 */
package com.fenlator.mvc.comic.player;

public final class ComicReaderProgressRecord {

    public final int imageIndex;
    public final float progress;
    public final long updatedAt;

    /**
     * Parameters come as progress, imageIndex, updatedAt, which differs from the field order, so
     * callers must pass the float first.
     */
    public ComicReaderProgressRecord(float progress, int imageIndex, long updatedAt) {
        this.imageIndex = imageIndex;
        this.progress = progress;
        this.updatedAt = updatedAt;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ComicReaderProgressRecord(imageIndex=");
        sb.append(this.imageIndex);
        sb.append(", progress=");
        sb.append(this.progress);
        sb.append(", updatedAt=");
        sb.append(this.updatedAt);
        sb.append(")");
        return sb.toString();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ComicReaderProgressRecord)) {
            return false;
        }
        ComicReaderProgressRecord other = (ComicReaderProgressRecord) obj;
        if (this.imageIndex != other.imageIndex) {
            return false;
        }
        // Float.compare keeps equality consistent with Float.hashCode for NaN and for signed
        // zeros.
        if (Float.compare(this.progress, other.progress) != 0) {
            return false;
        }
        return this.updatedAt == other.updatedAt;
    }

    public final int hashCode() {
        return Long.hashCode(this.updatedAt) + ((Float.hashCode(this.progress) + (Integer.hashCode(this.imageIndex) * 31)) * 31);
    }
}
