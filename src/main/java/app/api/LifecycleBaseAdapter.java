/*
 * Base for list adapters that act as their own item and child click handler. When attached to a
 * RecyclerView, they bind a lifecycle owner. The constructor calls initLayout before registering
 * itself as the handler.
 */
package app.api;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import listeners.ItemClickListener;
import listeners.BaseAdapter;

public abstract class LifecycleBaseAdapter<T> extends BaseAdapter<T, BaseViewHolder> implements ItemClickListener {
    /**
     * Typed as Object but cast to LifecycleOwner on attach, so it must hold a LifecycleOwner or
     * null.
     */
    public Object lifecycleOwner;

    public LifecycleBaseAdapter(int layoutResId) {
        super(layoutResId, 0);
        // Runs inside the super constructor chain, before the subclass's own field initializers.
        // Fields set in the subclass's declarations are not yet assigned here.
        initLayout();
        this.onItemClickListener = this;
        // The child views that initLayout registers report their taps to the same handler.
        setChildClickListener(this);
    }

    public abstract void bindLifecycleOwner(LifecycleOwner owner);

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        Object owner = this.lifecycleOwner;
        // The owner is bound on every attach, but only when one has been set.
        if (owner != null) {
            bindLifecycleOwner((LifecycleOwner) owner);
        }
    }

    public abstract void initLayout();
}
