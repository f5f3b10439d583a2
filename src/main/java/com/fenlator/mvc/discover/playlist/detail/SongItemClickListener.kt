/*
 * Handles a tap on a playlist episode by converting the whole current song list into media items,
 * then either opening a purchase popup for a charged episode or replacing the player queue and
 * routing to the playing screen.
 */
package com.fenlator.mvc.discover.playlist.detail

import listener.OnItemClickListener
import androidx.appcompat.app.AppCompatActivity
import com.fenlator.R
import com.fenlator.ext.checkTagDebug
import com.fenlator.ext.ToastKt.showToastInFragment
import com.fenlator.ui.popup.PlayMediaBuyPopup
import com.fenlator.utils.episodeToMediaItem
import app.model2.Episode
import com.lxj.xpopup.core.PopupInfo
import me.wcy.router.CRouter

class SongItemClickListener(
    private val fragment: PlaylistDetailFragment,
) : OnItemClickListener<Episode> {
    /** The page this listener plays for (the row menu reads it). */
    val host: PlaylistDetailFragment get() = fragment

    override fun onItemClick(
        position: Int,
        item: Episode,
    ) {
        checkTagDebug(fragment.logTag) { fragment.playlistViewModel.songs.value.toString() }
        // The tapped position later indexes this list, so it must follow the adapter's order; an
        // out-of-range position throws.
        val media =
            fragment.playlistViewModel.songs.value.map {
                it.episodeToMediaItem()
            }
        checkTagDebug(fragment.logTag) { media.toString() }
        // An empty list does nothing at all, not even the purchase prompt.
        if (!media.isEmpty()) {
            // Any nonzero charge type is treated as paid; only 0 plays directly.
            if (item.chargeType != 0) {
                showToastInFragment(fragment, fragment.getString(R.string.play_buy_this_album))

                val activity = fragment.requireActivity() as AppCompatActivity
                // Identity 2 or 3 selects SVIP; any other value, including a missing user, gives
                // MEMBER.
                val type =
                    when (fragment.loginViewModel.userFlow().value?.memberIdentity) {
                        2 -> PlayMediaBuyPopup.BuyType.SVIP
                        3 -> PlayMediaBuyPopup.BuyType.SVIP
                        else -> PlayMediaBuyPopup.BuyType.MEMBER
                    }
                val popup =
                    PlayMediaBuyPopup(
                        activity,
                        fragment.loginViewModel,
                        fragment.buyViewModel.value,
                        type,
                    )
                popup.a =
                    PopupInfo().apply {
                        // The popup closes on outside touch or back press and is destroyed when
                        // dismissed.
                        autoDismiss = true
                        dismissOnTouchOutside = true
                        dismissWithBackPress = true
                        isDestroyOnDismiss = true
                        isCenterHorizontal = true
                        isLightStatusBar = false
                        isViewMode = true
                    }
                popup.q()
            } else {
                // Tapping position 2 of 5 queues all five items and starts the third from zero.
                fragment.playerController.replaceAll(media, media[position], 0L)
                CRouter
                    .build(fragment.requireContext())
                    .withPath("/playing")
                    .navigate()
            }
        }
    }
}
