package com.fenlator.service

/**
 * PlayMode has no equals, so identity decides. Use each object or compare id. Ids: Sequential 0,
 * RepeatOne 1, Shuffle 2, RepeatAll 3. id and titleRes are fixed at construction.
 */
sealed class PlayMode(@JvmField val id: Int, @JvmField val titleRes: Int) {
    object RepeatAll : PlayMode(3, 2131953242)
    object RepeatOne : PlayMode(1, 2131953241)
    object Sequential : PlayMode(0, 2131953240)
    object Shuffle : PlayMode(2, 2131953242)
}
