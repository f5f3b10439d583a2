/*
 * Sets up ItemTouchHelper drag and swipe for a RecyclerView whose list lives in the adapter
 * reached through helper. Rows of the reserved view types get no movement flags, and the callbacks
 * skip them; other rows use the configured flags and thresholds. onSelectedChanged puts a Boolean
 * tag on a row's view when a drag or swipe starts, and clearView resets that tag when the gesture
 * ends. onMoved and onSwiped change adapter.items in place and then notify the adapter, but only
 * when helper is set and the positions pass its validity check.
 */
package app.recyclerview.swipe

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.fenlator.R
import app.adapter.draggable.DragAndSwipeModule
import java.util.Collections

class ItemMoveCallback() : ItemTouchHelper.Callback() {

    /**
     * Returned unchanged for every row from getMoveThreshold and getSwipeThreshold, where
     * ItemTouchHelper reads them as fractions of the row's size.
     */
    var moveThreshold = 0f
    var swipeThreshold = 0f
    /**
     * Packed into makeMovementFlags for ordinary rows; if both stay 0, no row can be dragged or
     * swiped.
     */
    var dragFlags = 0
    var swipeFlags = 0

    /**
     * Supplies the adapter and the position check; while it is null, moves and swipes leave the
     * list unchanged.
     */
    var helper: DragAndSwipeModule? = null

    /**
     * Long-press dragging is off, so a drag starts only when code calls ItemTouchHelper.startDrag,
     * and likewise a swipe only through startSwipe.
     */
    override fun isLongPressDragEnabled(): Boolean {
        return false
    }

    override fun isItemViewSwipeEnabled(): Boolean {
        return false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        if (isSpecialType(viewHolder)) {
            return
        }

        helper?.let { helper ->
            val pos1 = viewHolder.adapterPosition
            val adapter = helper.adapter

            // The item is removed only if the helper accepts the position that was read before the
            // removal.
            if (helper.isValidPosition(pos1)) {
                adapter.items.removeAt(pos1)
                adapter.notifyItemRemoved(viewHolder.adapterPosition)
            }
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)

        if (isSpecialType(viewHolder)) {
            return
        }

        // Clear the flag set by onSelectedChanged so the view starts its next gesture without it;
        // the cast assumes only Booleans are stored under this key.
        if (viewHolder.itemView.getTag(R.id.tag_drag_changed) != null) {
            val tag = viewHolder.itemView.getTag(R.id.tag_drag_changed) as Boolean
            if (tag) {
                viewHolder.itemView.setTag(R.id.tag_drag_changed, false)
            }
        }

        if (viewHolder.itemView.getTag(R.id.removed_from_list) != null) {
            val tag = viewHolder.itemView.getTag(R.id.removed_from_list) as Boolean
            if (tag) {
                viewHolder.itemView.setTag(R.id.removed_from_list, false)
            }
        }
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // For drag and swipe the library passes the selected holder, so the !! holds; the idle
        // call, whose holder can be null, matches neither branch.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            if (!isSpecialType(viewHolder!!)) {
                viewHolder.itemView.setTag(R.id.tag_drag_changed, true)
            }
        } else if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            if (!isSpecialType(viewHolder!!)) {
                viewHolder.itemView.setTag(R.id.removed_from_list, true)
            }
        }
    }

    override fun onMoved(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, fromPos: Int, target: RecyclerView.ViewHolder, toPos: Int, x: Int, y: Int) {
        super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y)

        helper?.let { helper ->
            val pos1 = viewHolder.adapterPosition
            val pos2 = target.adapterPosition
            val adapter = helper.adapter

            if (helper.isValidPosition(pos1) && helper.isValidPosition(pos2)) {
                // The item moves one slot at a time so the rows between shift by one. For a move
                // from 1 to 3, it swaps (1,2) and then (2,3), which leaves the old items 2 and 3
                // at positions 1 and 2.
                if (pos1 < pos2) {

                    for (i in pos1 until pos2) {
                        Collections.swap(adapter.items, i, i + 1)
                    }
                } else {
                    // Moving up works the other way: a move from 3 to 1 swaps (3,2) and then
                    // (2,1).
                    for (i in pos1 downTo pos2 + 1) {
                        Collections.swap(adapter.items, i, i - 1)
                    }
                }

                adapter.notifyItemMoved(viewHolder.adapterPosition, target.adapterPosition)
            }
        }
    }

    /** A row may be moved over any row of its own view type; onMoved then edits the list. */
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean =
        viewHolder.itemViewType == target.itemViewType

    /**
     * Only rows of the same view type are offered as drop targets, which matches the rule in
     * onMove.
     */
    override fun canDropOver(
        recyclerView: RecyclerView,
        current: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        return current.itemViewType == target.itemViewType
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Reserved rows return no flags, so ItemTouchHelper never starts a drag or swipe on them.
        if (isSpecialType(viewHolder)) {
            return makeMovementFlags(0, 0)
        }
        return makeMovementFlags(dragFlags, swipeFlags)
    }

    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        val itemView = viewHolder.itemView
        // During a swipe of an ordinary row the canvas is clipped to the strip the row has
        // uncovered. With dX = 120 the clip runs from left to left + 120; with dX = -120 it runs
        // from right - 120 to right.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && !isSpecialType(viewHolder)) {
            // save and restore keep the clip and translation from affecting later drawing on this
            // canvas.
            c.save()

            if(dX > 0) {
                c.clipRect(
                    itemView.left.toFloat(),
                    itemView.top.toFloat(),
                    itemView.left + dX,
                    itemView.bottom.toFloat()
                )
                c.translate(itemView.left.toFloat(), itemView.top.toFloat())
            } else {
                c.clipRect(
                    itemView.right + dX,
                    itemView.top.toFloat(),
                    itemView.right.toFloat(),
                    itemView.bottom.toFloat()
                )
                c.translate(itemView.right + dX, itemView.top.toFloat())
            }


            c.restore()
        }
    }

    override fun getMoveThreshold(viewHolder: RecyclerView.ViewHolder): Float {
        return moveThreshold
    }

    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float {
        return swipeThreshold
    }

    companion object {
        // View types reserved by the adapter for its own rows; they are never dragged or swiped.
        fun isSpecialType(viewHolder: RecyclerView.ViewHolder): Boolean {
            val itemViewType = viewHolder.itemViewType
            return itemViewType == 268435729 || itemViewType == 268436002 || itemViewType == 268436275 || itemViewType == 268436821
        }
    }
}
