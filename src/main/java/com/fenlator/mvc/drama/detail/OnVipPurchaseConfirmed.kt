package com.fenlator.mvc.drama.detail

import androidx.appcompat.app.AppCompatActivity as HostActivity

class OnVipPurchaseConfirmed(
    private val fragment: DramaDetailFragment,
    private val activity: HostActivity
) : (Boolean) -> Unit {
    /**
     * Only a true confirmation triggers onVipPurchased; false is ignored.
     */
    override fun invoke(confirmed: Boolean) {
        if (confirmed) {
            fragment.userService.refreshUser(activity)
        }
    }
}
