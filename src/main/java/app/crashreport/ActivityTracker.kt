/*
 * Records screen names, navigation breadcrumbs and foreground state for CrashReporter from
 * activity and fragment lifecycle events.
 */
package app.crashreport

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * startedCount counts activities that have started but not yet stopped, and foreground stays true
 * while it is above zero. coerceAtLeast keeps it at zero if a stop arrives without a matching
 * start. Fragment callbacks are registered recursively, so child fragments also set lastScreen,
 * for example "MainActivity/HomeFragment". A later activity resume sets it back to the activity
 * name alone.
 */
class ActivityTracker: Application.ActivityLifecycleCallbacks { private var startedCount = 0; override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { if (activity is FragmentActivity) activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object: FragmentManager.FragmentLifecycleCallbacks() { override fun onFragmentResumed(fm: FragmentManager, f: Fragment) { CrashReporter.lastScreen="${activity.javaClass.simpleName}/${f.javaClass.simpleName}"; CrashReporter.addBreadcrumb(mapOf("screen" to CrashReporter.lastScreen), "navigation", "fragment_resumed") } }, true) }; override fun onActivityResumed(activity: Activity) { CrashReporter.lastScreen=activity.javaClass.simpleName; CrashReporter.addBreadcrumb(mapOf("screen" to CrashReporter.lastScreen), "navigation", "activity_resumed") }; override fun onActivityStarted(activity: Activity) { startedCount++; CrashReporter.foreground=true }; override fun onActivityStopped(activity: Activity) { startedCount = (startedCount - 1).coerceAtLeast(0); CrashReporter.foreground = startedCount>0 }; override fun onActivityPaused(activity: Activity) { }; override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) { }; override fun onActivityDestroyed(activity: Activity) { } }
