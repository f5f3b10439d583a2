/*
 * Builds one ItemTouchHelper per adapter in the constructor, from an ItemMoveCallback that drags
 * in all four directions but swipes only toward END.
 */
package app.adapter.draggable

import androidx.recyclerview.widget.ItemTouchHelper
import app.recyclerview.swipe.ItemMoveCallback
import listeners.BaseAdapter

class DragAndSwipeModule(baseQuickAdapter: BaseAdapter<*, *>) {
    val adapter: BaseAdapter<*, *> = baseQuickAdapter

    val itemTouchHelper: ItemTouchHelper

    init {
        val callback = ItemMoveCallback()
        callback.swipeThreshold = 0.1f
        callback.moveThreshold = 0.7f
        callback.dragFlags = (ItemTouchHelper.UP or ItemTouchHelper.DOWN
                or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT)
        callback.swipeFlags = ItemTouchHelper.END
        callback.helper = this
        this.itemTouchHelper = ItemTouchHelper(callback)
    }
    /**
     * For 5 items, positions 0 to 4 pass and -1 or 5 fail; with empty data every position fails.
     */
    fun isValidPosition(position: Int): Boolean = position in 0 until adapter.data.size
}
