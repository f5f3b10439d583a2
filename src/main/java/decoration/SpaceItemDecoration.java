package decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Spacing between the items of a horizontal list of {@code count} items: each item but the last gets {@code spacing} pixels after it. */
public final class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public final int count;
    public final int spacing;

    public SpaceItemDecoration(int count, int spacing) {
        this.count = count;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && position < count - 1) outRect.right = spacing;
    }
}
