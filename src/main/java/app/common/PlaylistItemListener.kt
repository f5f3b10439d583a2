package app.common

/** The owner of a user-playlist row list (PlaylistItemDelegate), which the row's clicks are dispatched against. */
interface PlaylistItemListener {
    /** What a tapped row acts on (the add-to-playlist sheet gives itself). */
    val target: Any get() = this
}
