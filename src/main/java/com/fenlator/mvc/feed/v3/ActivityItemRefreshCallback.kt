/*
 * On a successful refresh, marks the activity as shown in the fragment's report store and redraws
 * the row at the stored position.
 */
package com.fenlator.mvc.feed.v3

import androidx.appcompat.app.AppCompatActivity

class ActivityItemRefreshCallback(private val fragment: FeedV3Fragment, private val activity: AppCompatActivity, private val position: Int) : (Boolean) -> Unit {
    override fun invoke(ok: Boolean) {
        if (ok) {
            fragment.reportStore.markShown(activity)
            fragment.adapter?.notifyItemChanged(position)
        }
    }
}
