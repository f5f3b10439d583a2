/*
 * Routes a dialog item click to one of four actions chosen by kind, casting owner and data to the
 * types that kind expects, so a caller must pair them correctly or the cast throws. Kind 0 opens
 * the editor for the chosen form, 1 sets playback speed from the chosen option, 2 dismisses and
 * downloads an offline chapter, and any other kind clears the playback media cache.
 */
package com.fenlator.customer.service.v3

import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope
import com.fenlator.mvc.comic.player.ComicPlayerFragment
import com.fenlator.offline.OfflineCacheFragment
import com.fenlator.offline.clearPlaybackMediaCache
import com.fenlator.service.PlaybackCacheInfo
import com.fenlator.service.PlayerController
import kotlinx.coroutines.launch
import speed.SpeedOptions.SpeedOption

class ClickHandler(
    val owner: Any,
    val kind: Int,
    val data: Any?,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                val forms = data as List<CustomerServiceFormDefinition>
                val fragment = owner as CustomerServiceConversationV3Fragment
                // which is the tapped item index; the item labels come from the same list, so
                // forms[which] is the chosen form.
                fragment.viewLifecycleOwner.lifecycleScope.launch(block = ShowFormEditorCoroutine(forms[which], fragment))
            }

            1 -> {
                val controller = owner as PlayerController
                val options = data as List<SpeedOption>
                controller.setPlaybackSpeed(options[which].speed)
                dialog.dismiss()
            }

            2 -> {
                val fragment = owner as ComicPlayerFragment
                dialog.dismiss()
                fragment.downloadOfflineChapter(data as Int?)
            }

            else -> {
                val fragment = owner as OfflineCacheFragment
                val total = data as PlaybackCacheInfo
                fragment.lifecycleScope.launch {
                    fragment.clearPlaybackMediaCache(total.sizeBytes)
                }
            }
        }
    }
}
