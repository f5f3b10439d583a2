package app.activity

import android.app.Activity

/** The activities that are alive, oldest first; ActivityStackCallbacks keeps it in step. */
object ActivityStack {
    val activities: MutableList<Activity> = ArrayList()
}
