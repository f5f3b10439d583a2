/*
 * Routes three navigation taps by action: 0 switches the player mode with false, 1 opens the
 * current playlist as a dialog fragment, and any other value behaves like the back button.
 */
package com.fenlator.main.playing

import android.view.View
import com.fenlator.main.playlist.CurrentPlaylistFragment

class NavigationClickListener(
    val activity: PlayingActivity,
    val action: Int
) : View.OnClickListener {
    override fun onClick(it: View) {
        with(activity) {
            when (action) {
                0 -> {
                    switchPlayerMode(false)
                }

                1 -> {
                    // 打开当前播放列表
                    val fragment = CurrentPlaylistFragment()
                    fragment.show(supportFragmentManager, "CurrentPlaylistFragment")
                }

                else -> {
                    onBackPressed()
                }
            }
        }
    }
}
