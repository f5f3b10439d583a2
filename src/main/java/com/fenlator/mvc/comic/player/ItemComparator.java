package com.fenlator.mvc.comic.player;

import app.offline.OfflineAssetEntity;
import com.fenlator.main.playing.PlayingActivity;

import java.util.Comparator;

// One comparator class serving several sort orders, chosen by kind.
public final class ItemComparator implements Comparator {
    public final int kind;

    public ItemComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object t, Object t2) {
        // kind is fixed at construction, and 0 and 2 give the same sortIndex order. Items of a
        // type other than the one their kind casts to throw ClassCastException.
        switch (kind) {
            case 0:
                return C6.c_2.j(((OfflineAssetEntity) t).sortIndex, ((OfflineAssetEntity) t2).sortIndex);
            case 1:
                return C6.c_2.j(((PlayingActivity.Entry) t).sortKey, ((PlayingActivity.Entry) t2).sortKey);
            case 2:
                return C6.c_2.j(((OfflineAssetEntity) t).sortIndex, ((OfflineAssetEntity) t2).sortIndex);
            default:
                // Any kind other than 0, 1 or 2 lands here.
                return C6.c_2.j(((ea.k_2) t).getName(), ((ea.k_2) t2).getName());
        }
    }
}
