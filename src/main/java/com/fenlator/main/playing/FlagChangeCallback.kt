package com.fenlator.main.playing

/**
 * Reloads playback in the activity only when the reported flag is true; false is ignored.
 */
class FlagChangeCallback(private val activity: PlayingActivity) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        if (p1) {
            activity.reloadPlayback()
        }
    }
}
