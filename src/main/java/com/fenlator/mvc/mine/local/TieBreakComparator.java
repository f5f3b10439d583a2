/*
 * Orders OfflineTaskEntity items by a supplied primary comparator and falls back to their titles
 * on ties.
 */
package com.fenlator.mvc.mine.local;

import kotlin.comparisons.ComparisonsKt;
import app.offline.OfflineTaskEntity;
import sorting.PrimaryComparator;

import java.util.Comparator;

public final class TieBreakComparator<T> implements Comparator {

    public final PrimaryComparator primary;

    public TieBreakComparator(PrimaryComparator primary) {
        this.primary = primary;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        // Elements are cast to OfflineTaskEntity only on a tie, so other types fail only when the
        // primary order calls them equal.
        int iCompare = this.primary.compare(first, second);
        // Ties under the primary order fall back to the task's title
        return iCompare == 0 ? ComparisonsKt.compareValues(((OfflineTaskEntity) first).getTitle(), ((OfflineTaskEntity) second).getTitle()) : iCompare;
    }
}
