package com.fenlator.service;

import java.util.Comparator;

import app.offline.OfflineAssetEntity;
import util.Preconditions;

/**
 * Orders OfflineAssetEntity items by ascending sortIndex. Any other element type fails the cast
 * with ClassCastException.
 */
public final class SortKeyComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return Preconditions.compareValues(((OfflineAssetEntity) t).sortIndex, ((OfflineAssetEntity) t2).sortIndex);
    }
}
