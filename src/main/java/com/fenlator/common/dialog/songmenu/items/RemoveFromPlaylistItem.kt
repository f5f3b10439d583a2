/*
 * A song-menu row that asks the server to drop the song from the playlist, then reports the result
 * either to the caller or as a toast.
 */
package com.fenlator.common.dialog.songmenu.items

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.model2.Episode
import app.model2.Playlist
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.fenlator.R
import com.fenlator.common.dialog.songmenu.SongMenuCallback
import com.fenlator.mvc.discover.DiscoverApi
import kotlinx.coroutines.launch

/** "Delete" (the playlist's owner only): removes [song] from [playlist], then tells [onRemoved]. */
class RemoveFromPlaylistItem(
    private val playlist: Playlist,
    private val song: Episode,
    private val onRemoved: (Episode) -> Unit
) : SongMenuCallback {

    override fun getTitle(context: FragmentActivity): String = context.getString(R.string.delete)

    override fun onClick(view: View) {
        val activity = ActivityUtils.getActivityByContext(view.context) as? FragmentActivity ?: return
        // The request runs in the activity's lifecycleScope, so it is tied to that activity rather
        // than to the menu.
        activity.lifecycleScope.launch {
            // runCatching turns a thrown network error into a failed result, so it ends in the
            // toast instead of escaping the coroutine.
            val result = runCatching {
                // The "del" operation sends the playlist id and the song's id as text.
                DiscoverApi.getService().updatePlaylistTracks("del", playlist.id, song.id.toString())
            }
            // onRemoved runs only when a response arrived and reports success, so the caller
            // updates its list only for confirmed removals.
            if (result.getOrNull()?.isSuccess() == true) {
                onRemoved(song)
            } else {
                // The toast prefers the server's msg, then the exception's message; a response
                // with no msg and no exception shows an empty toast.
                ToastUtils.showShort(result.getOrNull()?.msg ?: result.exceptionOrNull()?.message.orEmpty())
            }
        }
    }
}
