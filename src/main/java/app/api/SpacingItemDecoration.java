/*
 * A RecyclerView decoration that adds half the spacing on each side of every gap between items. It
 * works along the horizontal (0) or vertical (1) axis. Neighbouring items end up a full spacing
 * apart, while the first item's leading edge and the last item's trailing edge get none.
 */
package app.api;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.common.UiUtils;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int orientation;
    public int spacing = 0;
    public final Paint dividerPaint = new Paint();

    public SpacingItemDecoration(Context context, int orientation, int spacingDp) {
        this.orientation = orientation;
        // Converted from dp to pixels once, at construction.
        this.spacing = UiUtils.dpToPx(context, spacingDp);
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        super.getItemOffsets(rect, view, recyclerView, state);
        // Needs an adapter to be set on the RecyclerView.
        int itemCount = recyclerView.getAdapter().getItemCount();
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        int orientation = this.orientation;
        int spacing = this.spacing;
        // The first item gets only its trailing half. With a single item, this is the only branch
        // that applies.
        if (childAdapterPosition == 0) {
            if (orientation == 0) {
                rect.right = spacing / 2;
            }
            if (orientation == 1) {
                rect.bottom = spacing / 2;
            }
        }
        // For 10 px spacing and three vertical items, the offsets are bottom 5, then top 5 and
        // bottom 5, then top 5, which makes each gap 10 px. Odd spacing loses a pixel per gap to
        // integer division: 9 / 2 = 4, so each gap is 8 px.
        if (childAdapterPosition > 0 && childAdapterPosition < itemCount - 1) {
            if (orientation == 0) {
                rect.left = spacing / 2;
                rect.right = spacing / 2;
            }
            if (orientation == 1) {
                rect.top = spacing / 2;
                rect.bottom = spacing / 2;
            }
        }
        // The last item, when it is not also the first, gets only its leading half.
        if (childAdapterPosition > 0 && childAdapterPosition == itemCount - 1) {
            if (orientation == 0) {
                rect.left = spacing / 2;
            }
            if (orientation == 1) {
                rect.top = spacing / 2;
            }
        }
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        super.onDraw(canvas, recyclerView, state);
        this.dividerPaint.setColor(Color.parseColor("#FFBBBBBB"));
        for (int index = 0; index < recyclerView.getChildCount(); index++) {
            if (index != recyclerView.getChildCount() - 1) {
                recyclerView.getChildAt(index);
            }
        }
    }
}
