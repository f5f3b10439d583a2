package session

import androidx.media3.common.Player

/**
 * The part of Media3's session volume provider that the merged dispatch runnables (DramaTask, any
 * other kind) work on: the player whose device volume an adjust direction changes. Media3 runs its
 * own copy inside the library; the app creates none.
 */
class VolumeAdjuster(val player: Player)
