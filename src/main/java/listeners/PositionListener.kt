package listeners

/**
 * Told the adapter position of a tapped row: the comic reader's page adapter hands one to its retry
 * buttons (PageListAdapter.clickListener), and the click listeners call it with the holder's position.
 */
typealias PositionListener = (Int) -> Unit

fun PositionListener.onPositionClick(position: Int) = invoke(position)
