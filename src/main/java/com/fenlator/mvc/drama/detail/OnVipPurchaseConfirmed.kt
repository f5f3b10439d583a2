/*
 * After the VIP purchase popup reports a confirmed purchase, refreshes the user through the
 * fragment's UserService; a declined purchase changes nothing.
 */
package com.fenlator.mvc.drama.detail

import androidx.appcompat.app.AppCompatActivity

class OnVipPurchaseConfirmed(
    private val fragment: DramaDetailFragment,
    private val activity: AppCompatActivity
) : (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        if (confirmed) {
            fragment.userService.refreshUser(activity)
        }
    }
}
