/*
 * ItemTouchHelper callback that lets list rows be swiped toward the start edge to reveal an action
 * area behind the content. onChildDraw reads the action layout's width when dX is 0, caps the drag
 * at that width, and moves the content and action layouts together. clearView logs a message
 * chosen by comparing the last offset with that width. drag flags are 0, so rows are never dragged
 * even though onMove returns true.
 */
package ui.swipe;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.ItemTouchUIUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public final class SwipeDeleteCallback extends ItemTouchHelper.Callback {

    /**
     * Width of the action layout, read whenever dX is 0. It stays 0 until the first such draw, and
     * while it is 0 every leftward dX is clamped to 0.
     */
    public int deleteThreshold;
    /**
     * Last clamped dX drawn, read by clearView.
     */
    public float swipeOffset;

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        return true;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        return ItemTouchHelper.Callback.makeMovementFlags(0, ItemTouchHelper.START);
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public float getSwipeEscapeVelocity(float defaultValue) {
        return 1.1f;
    }

    @Override
    public float getSwipeThreshold(@NonNull RecyclerView.ViewHolder viewHolder) {
        // ItemTouchHelper multiplies this by the RecyclerView width; 1.1 asks for a move longer
        // than the list is wide, e.g. 1188 px on a 1080 px list.
        return 1.1f;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView,
                  @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState,
                  boolean isCurrentlyActive) {
        // Each row must be a BaseViewHolder containing both layout_item_content and
        // layout_item_action.
        BaseViewHolder baseViewHolder = (BaseViewHolder) viewHolder;
        LinearLayout itemContentLayout = baseViewHolder.findView(R.id.layout_item_content);
        FrameLayout itemActionLayout = baseViewHolder.findView(R.id.layout_item_action);

        // dX is 0 when drawing starts and when the row is back at rest, so the width is re-read
        // then; an action layout not yet laid out gives 0.
        if (dX == 0) {
            deleteThreshold = itemActionLayout.getWidth();
        }

        // With a 240 px action area, dX = -300 is drawn as -240, and dX = -100 is drawn unchanged.
        if (dX < -deleteThreshold) {
            dX = -deleteThreshold;
        }

        swipeOffset = dX;
        ItemTouchUIUtil ui = getDefaultUIUtil();
        // The two child layouts are translated by the same dX instead of the whole row, so the
        // action area slides in step with the content.
        ui.onDraw(c, recyclerView, itemContentLayout, dX, dY, actionState, isCurrentlyActive);
        ui.onDraw(c, recyclerView, itemActionLayout, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // With a 240 px action area, a last offset of -240 gives 240 >= 240 and logs the delete
        // message; anything shorter logs the close message.
        if (-swipeOffset >= deleteThreshold) {
            Log.d("xxxxxx-1", "删除");
        } else {
            Log.d("xxxxxx-1", "关闭");
        }

    }
}
