package app.common

/** The owner of a user-playlist row list (PlaylistItemDelegate), which the row's clicks are dispatched against. */
interface PlaylistItemListener
