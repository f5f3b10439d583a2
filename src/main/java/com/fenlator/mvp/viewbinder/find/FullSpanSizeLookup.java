/*
 * Makes every grid position take exactly one span, whatever its index.
 */
package com.fenlator.mvp.viewbinder.find;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 每个条目只占一列
 */
public final class FullSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    @Override
    public int getSpanSize(int position) {
        return 1;
    }
}
