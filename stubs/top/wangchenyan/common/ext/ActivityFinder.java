// Part of the android-common stand-in (top.wangchenyan.common.ext): the FragmentActivity behind a context.
package top.wangchenyan.common.ext;

import android.app.Activity;
import android.content.Context;
import androidx.fragment.app.FragmentActivity;

final class ActivityFinder {
    private ActivityFinder() {
    }

    static FragmentActivity of(Context context) {
        Activity activity = ContextExKt.findActivity(context);
        return activity instanceof FragmentActivity ? (FragmentActivity) activity : null;
    }
}
