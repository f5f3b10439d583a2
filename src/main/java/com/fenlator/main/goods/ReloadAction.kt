/*
 * On invoke, asks the activity's user service to refresh the user.
 */
package com.fenlator.main.goods

class ReloadAction(
    private val activity: BuyActivity
) : () -> Unit {
    override fun invoke() {
        activity.userService.refreshUser(activity)
    }
}
