// Stand-in for hongyangAndroid FlowLayout (not served by Maven Central): a FlowLayout that builds its tags
// from a TagAdapter and reports taps on them.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TagFlowLayout extends FlowLayout {
    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter<?> adapter;
    private OnTagClickListener tagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagAdapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        addTags(adapter);
    }

    private <T> void addTags(TagAdapter<T> adapter) {
        removeAllViews();
        for (int position = 0; position < adapter.getCount(); position++) {
            // Each adapter view is added as it is, and a tap only reaches the listener; the
            // library wraps each tag in a checkable TagView and toggles its selection on tap.
            View tag = adapter.getView(this, position, adapter.getItem(position));
            int tapped = position;
            tag.setOnClickListener(view -> {
                if (tagClickListener != null) {
                    tagClickListener.onTagClick(view, tapped, this);
                }
            });
            addView(tag);
        }
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        tagClickListener = listener;
    }
}
