package app.flexbox;

import android.view.View;

import java.util.ArrayList;

/**
 * A line of flex items together with the bounds it covers.
 */
public final class FlexLine {

    public int firstIndex;

    public int lastIndex;

    public int mainSize;

    public int dividerLengthInMainSize;

    public int crossSize;

    public float totalFlexGrow;

    public float totalFlexShrink;

    public int sumOfCrossSizes;

    public int itemCount;

    public int goneItemCount;

    public int maxBaseline;

    /**
     * Bounds of the items in this line including their margins.
     */
    public int left = Integer.MAX_VALUE;
    /**
     * The MAX and MIN starting values let the first expandBounds call replace every bound. Until
     * then left exceeds right.
     */
    public int top = Integer.MAX_VALUE;
    public int right = Integer.MIN_VALUE;
    public int bottom = Integer.MIN_VALUE;

    public boolean isLastFlexLine;

    public final ArrayList items = new ArrayList<>();

    public boolean hasDivider;

    public final int getItemCountNotGone() {
        // Counts items that take part in layout, e.g. 5 items with 2 gone gives 3.
        return itemCount - goneItemCount;
    }

    /**
     * Grows the bounds to include the given view, its margins and the given extra offsets.
     */
    public final void expandBounds(View view, int leftOffset, int topOffset, int rightOffset, int bottomOffset) {
        FlexItemParams layoutParams = (FlexItemParams) view.getLayoutParams();
        // Margins and offsets push left and top outward by subtraction, and right and bottom by
        // addition. Bounds only ever grow.
        left = Math.min(left, view.getLeft() - layoutParams.getMarginLeft() - leftOffset);
        top = Math.min(top, view.getTop() - layoutParams.getMarginTop() - topOffset);
        int oldRight = right;
        int viewRight = view.getRight();
        right = Math.max(oldRight, layoutParams.getMarginRight() + viewRight + rightOffset);
        int oldBottom = bottom;
        int viewBottom = view.getBottom();
        bottom = Math.max(oldBottom, layoutParams.getMarginBottom() + viewBottom + bottomOffset);
    }
}
