/*
 * A song-menu row whose tap opens CollectSongBottomSheet for the song's id over the activity that
 * holds the tapped view.
 */
package com.fenlator.common.dialog.songmenu.items

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import app.model2.Episode
import com.blankj.utilcode.util.ActivityUtils
import com.fenlator.R
import com.fenlator.common.dialog.songmenu.SongMenuCallback
import com.fenlator.mvc.mine.collect.song.CollectSongBottomSheet

/** "Add to playlist": opens the sheet of the member's playlists for [song]. */
class AddToPlaylistItem(
    private val scope: LifecycleCoroutineScope,
    private val song: Episode
) : SongMenuCallback {

    override fun getTitle(context: FragmentActivity): String = context.getString(R.string.song_playlist)

    override fun onClick(view: View) {
        // The activity is found from the view's context; when that leads to no FragmentActivity,
        // the tap does nothing, since the sheet needs its fragment manager.
        val activity = ActivityUtils.getActivityByContext(view.context) as? FragmentActivity ?: return
        // Only the song's id goes to the sheet.
        CollectSongBottomSheet.newInstance(song.id).show(activity.supportFragmentManager, CollectSongBottomSheet.TAG)
    }
}
