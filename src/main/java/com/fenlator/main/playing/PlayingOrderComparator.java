package com.fenlator.main.playing;

import checks.Preconditions;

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
     * tasks and any other mode offline assets, both by sortIndex. Mixing types fails the cast.
     */
    @Override public final int compare(Object a, Object b) {
        switch (mode) {
            case 0:
                return Preconditions.compareValues(((PlayingActivity.LrcLine) a).timeMs, ((PlayingActivity.LrcLine) b).timeMs);
            case 1:
                return Preconditions.compareValues(((OfflineTaskEntity) a).sortIndex, ((OfflineTaskEntity) b).sortIndex);
            default:
                return Preconditions.compareValues(((OfflineAssetEntity) a).sortIndex, ((OfflineAssetEntity) b).sortIndex);
        }
    }

}
