package com.fenlator.main.playing;

import kotlin.comparisons.ComparisonsKt;
import java.util.Map;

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
     * orders map entries by their Long values ascending.
     */
    @Override public final int compare(Object a, Object b) {
        switch (mode) {
            case 0:
                return ComparisonsKt.compareValues(((PlayingActivity.LrcLine) a).getTimeMs(), ((PlayingActivity.LrcLine) b).getTimeMs());
            case 1:
                // Arguments are swapped so that tasks matching "sign" come first.
                String taskCode = ((ActivityTaskBean) b).getTaskCode();
                // Null task codes are replaced before the check, so it never receives null.
                boolean d = StringsKt.contains(taskCode == null ? "" : taskCode, "sign", false);
                String taskCode2 = ((ActivityTaskBean) a).getTaskCode();
                // Booleans order false before true, so with swapped arguments the true result
                // sorts first.
                return ComparisonsKt.compareValues(d, StringsKt.contains(taskCode2 == null ? "" : taskCode2, "sign", false));
            default:
                return ComparisonsKt.compareValues((Long) ((Map.Entry) a).getValue(), (Long) ((Map.Entry) b).getValue());
        }
    }

}
