package listeners

/** A row's click handler that is given the row's adapter position (the comic pages' retry button). */
typealias PositionListener = (Int) -> Unit

fun PositionListener.onPositionClick(position: Int) = invoke(position)
