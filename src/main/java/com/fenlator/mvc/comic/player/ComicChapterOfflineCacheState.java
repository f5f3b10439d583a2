/*
 * Immutable value holding a chapter's offline cache figures: progress, finished and total counts,
 * downloaded bytes, and two flags for local and readable assets. All six fields are final and set
 * only by the six-argument constructor. equals, hashCode and toString each cover the same six
 * fields, so instances can be compared and used as hash keys.
 */
package com.fenlator.mvc.comic.player;


public final class ComicChapterOfflineCacheState {

    public final int finishedCount;
    public final boolean hasLocalAssets;
    public final boolean hasReadableAssets;
    public final long downloadedBytes;
    public final int progress;
    public final int totalCount;

    /**
     * Empty state: zero progress, counts and bytes, with both flags false.
     */
    public ComicChapterOfflineCacheState() {
        this(0, 0, 0, 0L, false, false);
    }

    /**
     * Folds the fields in constructor order with the multiplier 31. For the empty state only the
     * two false flags add anything, giving (0 + 1237) * 31 + 1237 = 39584.
     */
    public final int hashCode() {
        int hash = Integer.hashCode(progress) * 31;
        int hash1 = (hash + Integer.hashCode(finishedCount)) * 31;
        int hash2 = (hash1 + Integer.hashCode(this.totalCount)) * 31;
        hash2 = (hash2 + Long.hashCode(downloadedBytes)) * 31;
        hash2 = (hash2 + Boolean.hashCode(this.hasLocalAssets)) * 31;
        return Boolean.hashCode(hasReadableAssets) + hash2;
    }

    /**
     * Takes progress before the two counts, and the local flag before the readable flag; swapping
     * either pair of same-typed arguments still compiles.
     */
    public ComicChapterOfflineCacheState(int progress, int finishedCount, int totalCount, long downloadedBytes, boolean hasLocalAssets, boolean hasReadableAssets) {
        this.progress = progress;
        this.finishedCount = finishedCount;
        this.totalCount = totalCount;
        this.downloadedBytes = downloadedBytes;
        this.hasLocalAssets = hasLocalAssets;
        this.hasReadableAssets = hasReadableAssets;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ComicChapterOfflineCacheState)) {
            return false;
        }
        // The first mismatching field returns false, so equality needs all six values to match.
        ComicChapterOfflineCacheState other = (ComicChapterOfflineCacheState) o;
        int progress = other.progress;
        if (this.progress != progress) {
            return false;
        }
        if (finishedCount != other.finishedCount) {
            return false;
        }
        if (totalCount != other.totalCount) {
            return false;
        }
        if (downloadedBytes != other.downloadedBytes) {
            return false;
        }
        if (hasLocalAssets != other.hasLocalAssets) {
            return false;
        }
        return hasReadableAssets == other.hasReadableAssets;
    }

    @Override
    public final String toString() {
        return "ComicChapterOfflineCacheState(progress=" + progress + ", finishedCount=" + finishedCount + ", totalCount=" + totalCount + ", downloadedBytes=" + downloadedBytes + ", hasLocalAssets=" + hasLocalAssets + ", hasReadableAssets=" + hasReadableAssets + ")";
    }
}
