package listeners;

import android.view.View;

/** A tap on a row of one of the app's {@link BaseAdapter} lists: the adapter, the row view and its position. */
public interface ItemClickListener {
    void onItemClick(BaseAdapter<?, ?> adapter, View view, int position);
}
