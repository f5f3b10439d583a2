/*
 * Orders OfflineAssetEntity values by their sort index.
 */
package com.fenlator.service;

import java.util.Comparator;

import app.offline.OfflineAssetEntity;
import kotlin.comparisons.ComparisonsKt;

public final class SortKeyComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        // Any element that is not an OfflineAssetEntity throws ClassCastException; compareValues
        // places null before non-null.
        return ComparisonsKt.compareValues(((OfflineAssetEntity) t).getSortIndex(), ((OfflineAssetEntity) t2).getSortIndex());
    }
}
