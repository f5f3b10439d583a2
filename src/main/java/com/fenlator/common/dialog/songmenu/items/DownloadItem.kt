/*
 * A song-menu row whose tap turns the Episode into the song info that DramaCacher takes and starts
 * caching it for offline play.
 */
package com.fenlator.common.dialog.songmenu.items

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.model2.Episode
import com.blankj.utilcode.util.ActivityUtils
import com.fenlator.R
import com.fenlator.common.dialog.songmenu.SongMenuCallback
import com.fenlator.offline.DramaCacher
import com.fenlator.utils.episodeToMediaItem
import com.fenlator.utils.toSongInfo

/** "Download": caches the song for offline play, as the play queue's download does. */
class DownloadItem(private val song: Episode) : SongMenuCallback {

    override fun getTitle(context: FragmentActivity): String = context.getString(R.string.key_download)

    override fun onClick(view: View) {
        // When the view's context leads to no FragmentActivity, the tap is ignored, because both
        // the cacher and its scope come from that activity.
        val activity = ActivityUtils.getActivityByContext(view.context) as? FragmentActivity ?: return
        // The conversion runs in two steps, Episode to media item and then to song info, and the
        // activity's lifecycleScope is passed along for the cache work.
        DramaCacher.launchDramaCache(activity, activity.lifecycleScope, song.episodeToMediaItem().toSongInfo())
    }
}
