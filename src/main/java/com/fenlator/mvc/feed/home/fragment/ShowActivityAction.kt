/*
 * Opens the login screen on the given activity through the fragment's user service, only when the
 * flag is true.
 */
package com.fenlator.mvc.feed.home.fragment

import androidx.appcompat.app.AppCompatActivity

class ShowActivityAction(
    private val fragment: FeedChildFragment,
    private val activity: AppCompatActivity
) : (Boolean) -> Unit {
    override  fun invoke(logged: Boolean) {
        if (logged) {
            fragment.userService.openLogin(activity)
        }
    }
}
