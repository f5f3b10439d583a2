/*
 * Keeps the shared ActivityStack.activities list ordered by creation once registered as lifecycle
 * callbacks, with the newest created activity last; creation appends it or moves it to the end,
 * destruction removes it, and the other callbacks do nothing.
 */
package app.activity

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Activity回调监控接口
 */
public class ActivityStackCallbacks : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // 将当前创建的Activity入栈
        if(ActivityStack.activities.contains(activity)) {
            // Runs only when the list already holds the activity, so it is never empty here; if
            // the activity is not already last it is moved to the end, so it never appears twice.
            if(ActivityStack.activities[ActivityStack.activities.size - 1] == activity) {

            }else {
                ActivityStack.activities.remove(activity)
                ActivityStack.activities.add(activity)
            }
        }else {
            ActivityStack.activities.add(activity)
        }
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityDestroyed(activity: Activity) {
        // 将当前销毁的Activity出栈
        ActivityStack.activities.remove(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityStopped(activity: Activity) {}
}
