package com.fenlator.widget

/**
 * The mini bar's play button (ClickDispatcher's last branch, once the login check passes): the
 * player plays or pauses the loaded song.
 */
class TogglePlayAltAction(private val bar: PlayBarMini) : () -> Unit {
    override fun invoke() {
        bar.playerController.playPause()
    }
}
