package com.fenlator.mvc.drama.detail

import com.fenlator.ui.popup.PlayMediaBuyPopup
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import com.lxj.xpopup.core.PopupInfo
import androidx.appcompat.app.AppCompatActivity

/**
 * Implements () -> Unit, so an instance can be passed wherever a no-argument callback is expected.
 */
class ShowSvipPopupAction(private val fragment: DramaDetailFragment) : () -> Unit {

    override fun invoke() {
        val userService = fragment.userService
        val loginInfo = userService.userFlow().value
        // Only member level 3 (SVIP) skips the popup and just caches the whole drama. Any other
        // level, or no login info at all, shows the SVIP buy popup.
        if (loginInfo?.memberLevel == 3) {
            // Runs in the view's lifecycleScope, so the sync is cancelled if the fragment's view
            // is destroyed first.
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                cacheWholeDrama(fragment)
            }
        } else {
            // Without an AppCompatActivity the action silently does nothing.
            val hostActivity = fragment.requireActivity() as? AppCompatActivity ?: return
            val popup = PlayMediaBuyPopup(
                activity = hostActivity,
                userService = fragment.userService,
                buyViewModel = fragment.buyViewModelDelegate.value,
                buyType = PlayMediaBuyPopup.BuyType.SVIP
            )
            popup.setOpenVipCallBack(OnVipPurchaseConfirmed(fragment, hostActivity))
            val options = PopupInfo().apply {
                autoDismiss = true
                dismissOnTouchOutside = true
                dismissWithBackPress = true
                isDestroyOnDismiss = true
                isCenterHorizontal = true
                isLightStatusBar = false
                isViewMode = true
            }
            popup.popupOptions = options
            popup.show()
        }
    }
}
