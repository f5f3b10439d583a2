/*
 * Sorts local-cache lists, with kind choosing the element type and rule. Kind 0 orders
 * MineLocalCacheItem rows by total downloaded bytes, largest first. It reads each task's size from
 * the fragment's summaries map and uses the task's own count when no summary exists. Kind 1 orders
 * OfflineCacheGroup by a primary comparator and breaks ties by title. Any other kind does the same
 * for OfflineTaskEntity. delegate is cast according to kind, so it must be a MineLocalFragment for
 * 0 and a PrimaryComparator otherwise.
 */
package com.fenlator.mvc.mine.local;

import com.fenlator.offline.OfflineCacheGroup;
import com.fenlator.offline.OfflineCacheSummary;

import kotlin.comparisons.ComparisonsKt;
import app.offline.OfflineTaskEntity;
import sorting.PrimaryComparator;

import java.util.Comparator;
import java.util.Iterator;

public final class LocalItemComparator implements Comparator {
    public final int kind;
    public final Object delegate;

    public LocalItemComparator(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            case 0: {
                // Larger downloaded size first; live summaries win over stored byte counts
                Iterator<OfflineTaskEntity> it = ((MineLocalCacheItem) second).tasks.iterator();
                MineLocalFragment fragment = (MineLocalFragment) this.delegate;
                // The sum is recomputed on every comparison, so a sort costs one pass over both
                // items' tasks per compare.
                long secondBytes = 0L;
                while (it.hasNext()) {
                    OfflineTaskEntity task = it.next();
                    OfflineCacheSummary summary = fragment.summariesByTaskId.get(task.getTaskId());
                    secondBytes += summary != null ? summary.getDownloadedBytes() : task.getDownloadedBytes();
                }
                long firstBytes = 0L;
                for (OfflineTaskEntity task : ((MineLocalCacheItem) first).tasks) {
                    OfflineCacheSummary summary = fragment.summariesByTaskId.get(task.getTaskId());
                    firstBytes += summary != null ? summary.getDownloadedBytes() : task.getDownloadedBytes();
                }
                // Arguments are swapped to sort in descending order. For example, first=300 and
                // second=100 gives compareValues(100, 300) < 0, so first sorts ahead.
                return ComparisonsKt.compareValues(secondBytes, firstBytes);
            }
            case 1: {
                int iCompare = ((PrimaryComparator) this.delegate).compare(first, second);
                // compareValues treats a null title as smaller than any non-null one, so untitled
                // groups come first among ties.
                return iCompare == 0 ? ComparisonsKt.compareValues(((OfflineCacheGroup) first).getTitle(), ((OfflineCacheGroup) second).getTitle()) : iCompare;
            }
            default: {
                int iCompare2 = ((PrimaryComparator) this.delegate).compare(first, second);
                // Same tie-break as the group case, applied to individual tasks' titles.
                return iCompare2 == 0 ? ComparisonsKt.compareValues(((OfflineTaskEntity) first).getTitle(), ((OfflineTaskEntity) second).getTitle()) : iCompare2;
            }
        }
    }
}
