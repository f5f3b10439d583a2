/*
 * Immutable value for one locally cached entry, keyed by businessType and businessId. It carries
 * display texts, progress, a cover, a task count and the offline tasks behind it. equals and
 * hashCode cover every field, so two entries built from equal data match. toString also prints
 * constant chapterId and assetKind entries that are not stored in any field.
 */
package com.fenlator.mvc.mine.local;

import app.offline.OfflineTaskEntity;

import java.util.List;

public final class MineLocalCacheItem {
    public final long businessId;
    public final int businessType;
    public final String coverUrl;
    public final String metaText;
    public final int progress;
    public final String sizeText;
    public final String title;
    /**
     * Stored independently of the list. Nothing here ties it to tasks.size().
     */
    public final int taskCount;
    /**
     * Kept exactly as passed, so changing the caller's list later changes equals and hashCode
     * results.
     */
    public final List<OfflineTaskEntity> tasks;
    public final String typeText;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MineLocalCacheItem)) {
            return false;
        }
        MineLocalCacheItem mineLocalCacheItem = (MineLocalCacheItem) obj;
        // The string fields are compared with a direct equals call on this instance's value, so
        // they must be non-null here, while hashCode tolerates nulls. The tasks list compares
        // element by element in order.
        if (this.businessType != mineLocalCacheItem.businessType || this.businessId != mineLocalCacheItem.businessId || !this.title.equals(mineLocalCacheItem.title) || !this.typeText.equals(mineLocalCacheItem.typeText) || !this.metaText.equals(mineLocalCacheItem.metaText) || !this.sizeText.equals(mineLocalCacheItem.sizeText) || this.progress != mineLocalCacheItem.progress || !this.coverUrl.equals(mineLocalCacheItem.coverUrl) || this.taskCount != mineLocalCacheItem.taskCount || !this.tasks.equals(mineLocalCacheItem.tasks)) {
            return false;
        }
        return true;
    }

    /**
     * The parameter order differs from the field order, with businessType before businessId, so
     * check positional calls carefully.
     */
    public MineLocalCacheItem(int businessType, long businessId, String title, String typeText, String metaText, String sizeText, int progress, String coverUrl, int taskCount, List<OfflineTaskEntity> tasks) {
        this.businessType = businessType;
        this.businessId = businessId;
        this.title = title;
        this.typeText = typeText;
        this.metaText = metaText;
        this.sizeText = sizeText;
        this.progress = progress;
        this.coverUrl = coverUrl;
        this.taskCount = taskCount;
        this.tasks = tasks;
    }

    public final int hashCode() {
        // chapterId is always 0 and assetKind always empty, hence the 0L and 961 steps
        int result = (Integer.hashCode(this.businessType) * 31 + Long.hashCode(this.businessId)) * 31;
        // Long.hashCode(0L) is 0, so this step only shifts the running value by 961, which is 31
        // squared.
        result = (result + Long.hashCode(0L)) * 961;
        result = (result + java.util.Objects.hashCode(this.title)) * 31;
        result = (result + java.util.Objects.hashCode(this.typeText)) * 31;
        result = (result + java.util.Objects.hashCode(this.metaText)) * 31;
        result = (result + java.util.Objects.hashCode(this.sizeText)) * 31;
        result = (result + Integer.hashCode(this.progress)) * 31;
        result = (result + java.util.Objects.hashCode(this.coverUrl)) * 31;
        result = (result + Integer.hashCode(this.taskCount)) * 31;
        // The tasks hash is added last without another multiply.
        return this.tasks.hashCode() + result;
    }

    public final String toString() {
        return "MineLocalCacheItem(businessType=" + this.businessType + ", businessId=" + this.businessId + ", chapterId=0, assetKind=, title=" + this.title + ", typeText=" + this.typeText + ", metaText=" + this.metaText + ", sizeText=" + this.sizeText + ", progress=" + this.progress + ", coverUrl=" + this.coverUrl + ", taskCount=" + this.taskCount + ", tasks=" + this.tasks + ")";
    }
}
