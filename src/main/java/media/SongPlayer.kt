package media

/**
 * The part of the player that the merged item callbacks (ItemCallbackBridge) tell: its listeners hear
 * when the current song changes, and why (Media3's media item transition). Media3 runs its own copy
 * inside the library; the app creates none.
 */
interface SongPlayer {
    interface Listener {
        fun onSongChanged(reason: Int, song: Song)
    }
}
