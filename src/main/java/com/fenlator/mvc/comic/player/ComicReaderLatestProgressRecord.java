/*
 * Immutable snapshot of where reading last stopped: business and chapter ids, the image index
 * inside the chapter, a float progress value and an update time. All five fields are final and
 * take part in equals, hashCode and toString, so two records are equal only when every field
 * matches.
 */
package com.fenlator.mvc.comic.player;

public final class ComicReaderLatestProgressRecord {

    public final long businessId;
    public final long chapterId;
    public final int imageIndex;
    public final float progress;
    public final long updatedAt;

    public ComicReaderLatestProgressRecord(long businessId, long chapterId, int imageIndex, float progress, long updatedAt) {
        this.businessId = businessId;
        this.chapterId = chapterId;
        this.imageIndex = imageIndex;
        this.progress = progress;
        this.updatedAt = updatedAt;
    }

    /**
     * Combines the fields in declaration order with the multiplier 31, using Float.hashCode so
     * that it agrees with the Float.compare test in equals.
     */
    public final int hashCode() {
        int e = (Long.hashCode(this.businessId) * 31 + Long.hashCode(this.chapterId)) * 31;
        int h = (e + Integer.hashCode(this.imageIndex)) * 31;
        return Long.hashCode(this.updatedAt) + ((Float.hashCode(this.progress) + h) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ComicReaderLatestProgressRecord(businessId=");
        sb.append(this.businessId);
        sb.append(", chapterId=");
        sb.append(this.chapterId);
        sb.append(", imageIndex=");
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
        if (!(obj instanceof ComicReaderLatestProgressRecord)) {
            return false;
        }
        ComicReaderLatestProgressRecord other = (ComicReaderLatestProgressRecord) obj;
        if (this.businessId != other.businessId) {
            return false;
        }
        if (this.chapterId != other.chapterId) {
            return false;
        }
        if (this.imageIndex != other.imageIndex) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and tells 0.0f from -0.0f. A plain != test
        // would do the reverse and break the link with hashCode.
        if (Float.compare(this.progress, other.progress) != 0) {
            return false;
        }
        return this.updatedAt == other.updatedAt;
    }
}
