/*
 * Turns the activity lifecycle callback interface into one where a subclass supplies only
 * onActivityDestroyed, every other callback being a fixed no-op.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

@Suppress("EmptyMethod")
abstract class ActivityLifecycleAdapter : Application.ActivityLifecycleCallbacks {
    /**
     * Declared final, so subclasses cannot react to these six events.
     */
    final override fun onActivityStopped(activity: Activity) = Unit
    final override fun onActivityStarted(activity: Activity) = Unit
    final override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    final override fun onActivityResumed(activity: Activity) = Unit
    final override fun onActivityPaused(activity: Activity) = Unit
    final override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
}
