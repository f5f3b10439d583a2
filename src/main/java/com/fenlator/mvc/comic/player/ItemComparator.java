/*
 * Orders items by a key picked by kind, using Kotlin's compareValues, which sorts null keys first.
 */
package com.fenlator.mvc.comic.player;

import app.offline.OfflineAssetEntity;
import com.fenlator.main.playing.PlayingActivity;

import java.util.Comparator;
import kotlin.reflect.KCallable;
import kotlin.comparisons.ComparisonsKt;

// One comparator class serving several sort orders, chosen by kind.
public final class ItemComparator implements Comparator {
    public final int kind;

    public ItemComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object t, Object t2) {
        // Kinds 0 and 2 both order OfflineAssetEntity by sortIndex, so 3 sorts before 5. Kind 1
        // orders PlayingActivity.LrcLine by timeMs.
        switch (kind) {
            case 0:
                return ComparisonsKt.compareValues(((OfflineAssetEntity) t).getSortIndex(), ((OfflineAssetEntity) t2).getSortIndex());
            case 1:
                return ComparisonsKt.compareValues(((PlayingActivity.LrcLine) t).getTimeMs(), ((PlayingActivity.LrcLine) t2).getTimeMs());
            case 2:
                return ComparisonsKt.compareValues(((OfflineAssetEntity) t).getSortIndex(), ((OfflineAssetEntity) t2).getSortIndex());
            default:
                // Any other kind, negative ones included, compares KCallable names. Elements of
                // the wrong type for the kind throw ClassCastException.
                return ComparisonsKt.compareValues(((KCallable) t).getName(), ((KCallable) t2).getName());
        }
    }
}
