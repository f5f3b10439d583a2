package com.fenlator.main.playing;

import checks.Preconditions;
import tuples.Pair2;

import com.fenlator.mvc.activity.ActivityTaskBean;

import java.util.Comparator;

import kotlin.text.StringsKt;

public final class PlayingSortComparator implements Comparator {
    public final int mode;
    public PlayingSortComparator(int mode) {
        this.mode = mode;
    }

    /**
     * mode 0 orders lyric lines by timeMs ascending, mode 1 orders tasks, and any other mode
     * orders Pair2 values as Long ascending.
     */
    @Override public final int compare(Object a, Object b) {
        switch (mode) {
            case 0:
                return Preconditions.compareValues(((PlayingActivity.LrcLine) a).timeMs, ((PlayingActivity.LrcLine) b).timeMs);
            case 1:
                // Arguments are swapped so that tasks matching "sign" come first.
                String taskCode = ((ActivityTaskBean) b).getTaskCode();
                // Null task codes are replaced before the check, so it never receives null.
                boolean d = StringsKt.contains(taskCode == null ? "" : taskCode, "sign", false);
                String taskCode2 = ((ActivityTaskBean) a).getTaskCode();
                // Booleans order false before true, so with swapped arguments the true result
                // sorts first.
                return Preconditions.compareValues(d, StringsKt.contains(taskCode2 == null ? "" : taskCode2, "sign", false));
            default:
                return Preconditions.compareValues((Long) ((Pair2) a).getValue(), (Long) ((Pair2) b).getValue());
        }
    }

}
