/*
 * Orders string keys first by a SortOrderComparator and, when that ties, by the Long each key maps
 * to in timestamps, smaller first.
 */
package com.fenlator.offline;

import java.util.Comparator;
import java.util.Map;
import kotlin.comparisons.ComparisonsKt;

public final class CompositeComparator<T> implements Comparator {
    public final SortOrderComparator keyComparator;
    public final Map timestamps;

    public CompositeComparator(SortOrderComparator sortOrderComparator, Map map) {
        this.keyComparator = sortOrderComparator;
        this.timestamps = map;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int compare = keyComparator.compare(obj, obj2);
        if (compare == 0) {
            Map map = timestamps;
            // Keys are cast to String, so on a tie any other element type throws
            // ClassCastException.
            Long l = (Long) map.get((String) obj);
            if (l == null) {
                // A key with no timestamp counts as Long.MAX_VALUE: with a at 100 and b missing, a
                // sorts before b.
                l = Long.MAX_VALUE;
            }
            Long l2 = (Long) map.get((String) obj2);
            if (l2 == null) {
                l2 = Long.MAX_VALUE;
            }
            compare = ComparisonsKt.compareValues(l, l2);
        }
        return compare;
    }
}
