package com.fenlator.main.playing;

import kotlin.comparisons.ComparisonsKt;

import app.offline.OfflineAssetEntity;
import app.offline.OfflineTaskEntity;

import java.util.Comparator;

public final class PlayingOrderComparator implements Comparator {
    public final int mode;
    public PlayingOrderComparator(int mode) {
        this.mode = mode;
    }

    /**
     * Each instance sorts one element type by ascending key: 0 lyric lines by timeMs, 1 offline
     * tasks by chapter id and any other mode offline assets by sortIndex. Mixing types fails the cast.
     */
    @Override public final int compare(Object a, Object b) {
        switch (mode) {
            case 0:
                return ComparisonsKt.compareValues(((PlayingActivity.LrcLine) a).getTimeMs(), ((PlayingActivity.LrcLine) b).getTimeMs());
            case 1:
                return ComparisonsKt.compareValues(((OfflineTaskEntity) a).getChapterId(), ((OfflineTaskEntity) b).getChapterId());
            default:
                return ComparisonsKt.compareValues(((OfflineAssetEntity) a).getSortIndex(), ((OfflineAssetEntity) b).getSortIndex());
        }
    }

}
