/*
 * Takes a VIP type string and shows a PlayMediaBuyPopup for the fixed episode, choosing the SVIP
 * buy type only for the exact string "SVIP" and MEMBER for anything else. When the popup reports
 * true through its open-VIP callback, SongPlayToggleCallback passes the song to
 * PlayBar.onMediaLoaded, and dismissal goes to a DismissListener built on the play bar.
 */
package com.fenlator.widget

import app.model2.MediaChapterBean
import com.fenlator.ui.popup.PlayMediaBuyPopup
import com.fenlator.ui.popup.viewmodel.BuyViewModel
import androidx.appcompat.app.AppCompatActivity
import listener.DismissListener
import media.Song
import com.lxj.xpopup.core.PopupInfo

class BuyVipPopupCallback(
    private val activity: AppCompatActivity,
    private val playBar: PlayBar,
    private val buyViewModel: BuyViewModel,
    private val episode: MediaChapterBean,
    private val song: Song
) : (String) -> Unit {
    override fun invoke(vipType: String) {
        val dialog = PlayMediaBuyPopup(
            activity,
            playBar.userService,
            buyViewModel,
            if (vipType == "SVIP") {
                PlayMediaBuyPopup.BuyType.SVIP
            } else {
                PlayMediaBuyPopup.BuyType.MEMBER
            },
            episode,
            "0"
        )
        dialog.setOpenVipCallBack(SongPlayToggleCallback(playBar, song))
        dialog.setDismissListener(DismissListener(playBar))
        val options = PopupInfo().apply {
            autoDismiss = true
            dismissOnTouchOutside = true
            dismissWithBackPress = true
            isDestroyOnDismiss = true
            isCenterHorizontal = true
            isLightStatusBar = false
            isViewMode = true
        }

        // 设置到 dialog 中
        dialog.popupOptions = options
        dialog.show()
    }
}
