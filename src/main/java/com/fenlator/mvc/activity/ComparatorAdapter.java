/*
 * Orders items by a wrapped comparator and settles its ties with a second key; mode, fixed at
 * construction, picks which casts apply, so the comparator and elements must match the mode or the
 * casts throw ClassCastException.
 */
package com.fenlator.mvc.activity;

import com.fenlator.main.playing.PlayingSortComparator;
import com.fenlator.mvc.mine.local.LocalItemComparator;
import com.fenlator.mvc.mine.local.MineLocalCacheItem;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class ComparatorAdapter implements Comparator {
    // 0: activity tasks, tie broken by sort; otherwise local items, tie broken by title
    public final int mode;
    /**
     * Primary comparator, cast on each call to PlayingSortComparator in mode 0 and to
     * LocalItemComparator otherwise.
     */
    public final Comparator compare;

    public ComparatorAdapter(Comparator comparator, int i) {
        this.mode = i;
        this.compare = comparator;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                int compare = ((PlayingSortComparator) this.compare).compare(obj, obj2);
                if (compare == 0) {
                    Integer sort = ((ActivityTaskBean) obj).getSort();
                    // A missing sort counts as 0, so null against 2 compares as 0 against 2 and
                    // sorts first.
                    if (sort == null) {
                        sort = 0;
                    }
                    Integer sort2 = ((ActivityTaskBean) obj2).getSort();
                    if (sort2 == null) {
                        sort2 = 0;
                    }
                    return ComparisonsKt.compareValues(sort, sort2);
                }
                return compare;
            default:
                int compare2 = ((LocalItemComparator) this.compare).compare(obj, obj2);
                if (compare2 == 0) {
                    // compareValues accepts null titles and puts a null title before any non-null
                    // one.
                    return ComparisonsKt.compareValues(((MineLocalCacheItem) obj).title, ((MineLocalCacheItem) obj2).title);
                }
                return compare2;
        }
    }
}
