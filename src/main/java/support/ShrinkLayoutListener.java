package support;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.fenlator.widget.view.ShrinkTextView;

/**
 * Runs once after ShrinkTextView's text is laid out: a text longer than [count] lines is collapsed
 * and the expand toggle shows.
 */
public final class ShrinkLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final ShrinkTextView view;
    private final int count;

    public ShrinkLayoutListener(ShrinkTextView view, int count) {
        this.view = view;
        this.count = count;
    }

    @Override
    public void onGlobalLayout() {
        TextView text = view.binding.shrinkText;
        text.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (text.getLineCount() > count) {
            view.expanded = false;
            text.setMaxLines(1 + view.collapsedLines);
            view.binding.shrinkClick.setVisibility(View.VISIBLE);
        }
    }
}
