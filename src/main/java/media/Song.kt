package media

/** The player's song: the Media3 item that the queue holds (its metadata carries the episode). */
typealias Song = androidx.media3.common.MediaItem
