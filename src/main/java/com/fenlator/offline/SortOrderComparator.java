/*
 * Orders string keys by the Integer each maps to in sortOrder, larger values first, with missing
 * keys counted as 0.
 */
package com.fenlator.offline;

import java.util.Comparator;
import java.util.Map;
import kotlin.comparisons.ComparisonsKt;

public final class SortOrderComparator<T> implements Comparator {
    public final Map sortOrder;

    public SortOrderComparator(Map map) {
        this.sortOrder = map;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        String key2 = (String) obj2;
        Map map = sortOrder;
        Integer num = 0;
        Integer num2 = (Integer) map.get(key2);
        if (num2 == null) {
            num2 = num;
        }
        Integer num3 = (Integer) map.get((String) obj);
        if (num3 != null) {
            num = num3;
        }
        // The arguments are swapped for descending order: a at 5 and b at 2 give compareValues(2,
        // 5) < 0, so a comes first.
        return ComparisonsKt.compareValues(num2, num);
    }
}
