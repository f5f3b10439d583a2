/*
 * Shows a CurrentPlaylistFragment under the tag "CurrentPlaylistFragment" through the activity's
 * support fragment manager, after logging with the play bar's tag.
 */
package com.fenlator.widget

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.fenlator.ext.checkTagDebug
import com.fenlator.main.playlist.CurrentPlaylistFragment

class OpenPlaylistAction(private val playBar: PlayBar, private val activity: Activity) :
    () -> Unit {
    override fun invoke() {
        checkTagDebug(playBar.logTag)
        // An activity that is not a FragmentActivity has no support fragment manager, so nothing
        // is shown.
        if (activity is FragmentActivity) {
            CurrentPlaylistFragment().show(activity.supportFragmentManager, "CurrentPlaylistFragment")
        }
    }
}
