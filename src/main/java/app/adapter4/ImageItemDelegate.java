/*
 * Binds each list item, cast to String, to the ImageView found under R.id.image64. It sets that
 * view's measureMode field to 10001 and then passes the string to setDataSource.
 */
package app.adapter4;

import app.api.EmptyStateAdapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlator.widget.view.ImageView;

public final class ImageItemDelegate extends EmptyStateAdapter {
    public ImageItemDelegate(int layoutId, int viewType) {
        super(layoutId, viewType);
    }

    public ImageItemDelegate(int layoutId) {
        // Delegates with view type 0.
        this(layoutId, 0);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        ImageView imageView = (ImageView)baseViewHolder.findView(R.id.image64);
        imageView.measureMode = 10001;
        // The measure mode is set before the data source, and an item that is not a String throws
        // ClassCastException here.
        imageView.setDataSource((String)obj);
    }
}
