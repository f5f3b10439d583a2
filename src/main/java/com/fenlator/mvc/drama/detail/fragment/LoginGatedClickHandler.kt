/*
 * Click action that sends unauthenticated users to the login screen and otherwise plays the
 * clicked episode at its position.
 */
package com.fenlator.mvc.drama.detail.fragment

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.model2.MediaChapterBean

internal class LoginGatedClickHandler(
    private val fragment: DramaEpisodeListFragment,
    private val item: MediaChapterBean,
      private  val position: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (!this.fragment.userService.isAuthenticated()) {
            // The hosting activity must be an AppCompatActivity, or the cast throws.
            this.fragment.userService
                .openLogin(this.fragment.requireActivity() as AppCompatActivity)
        } else {
            this.fragment.playEpisode(item, position)
        }
    }
}
