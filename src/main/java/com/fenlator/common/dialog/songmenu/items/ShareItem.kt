/*
 * A song-menu row that sends a plain-text line of the form "name - artists" through the system
 * share chooser.
 */
package com.fenlator.common.dialog.songmenu.items

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.model2.Episode
import com.fenlator.R
import com.fenlator.common.dialog.songmenu.SongMenuCallback
import com.fenlator.utils.joinArtistNames

/** "Share": offers the song's name and artists to the apps that share text. */
class ShareItem(private val song: Episode) : SongMenuCallback {

    override fun getTitle(context: FragmentActivity): String = context.getString(R.string.share_text)

    override fun onClick(view: View) {
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, "${song.name} - ${song.joinArtistNames()}")
        // The flag is needed because view.context may not be an activity; the chooser has no title
        // and is shown on every share.
        view.context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
