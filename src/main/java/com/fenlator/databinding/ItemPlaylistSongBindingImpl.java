/*
 * Concrete binding for the playlist song row: it locates the row's views once, passes them to the
 * parent constructor and tracks a single dirty flag. It declares no variables or observed fields,
 * so a rebind does nothing but clear that flag.
 */
package com.fenlator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.fenlator.R;
import com.hjq.shape.layout.ShapeLinearLayout;

public class ItemPlaylistSongBindingImpl extends ItemPlaylistSongBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child view id to its slot in the array that mapBindings fills. Slot 0 is the root,
     * which the private constructor casts to FrameLayout as catalogMain. For example, tv_index
     * maps to slot 2, so bindings[2] becomes tvIndex.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.catalog_form, 1);
        sViewsWithIds.put(R.id.tv_index, 2);
        sViewsWithIds.put(R.id.catalog_icon, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.authorDuration_container, 5);
        sViewsWithIds.put(R.id.tv_fee_holder, 6);
        sViewsWithIds.put(R.id.tv_fee, 7);
        sViewsWithIds.put(R.id.tv_duration, 8);
        sViewsWithIds.put(R.id.tv_play_count, 9);
        sViewsWithIds.put(R.id.iv_more, 10);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true until executeBindings first
     * clears it.
     */
    private long mDirtyFlags = -1L;

    public ItemPlaylistSongBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 is the size of the bindings array: the root plus the ten mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    /**
     * No values are pushed to the views. Zeroing the flag under the lock is the whole rebind, and
     * afterwards hasPendingBindings returns false.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    private ItemPlaylistSongBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The indices must match sViewsWithIds; for example, slot 5 holds authorDuration_container
        // and is passed first as authorDurationContainer.
        super(bindingComponent, root, 0, (LinearLayout) bindings[5],
                (LinearLayout) bindings[1], (ImageView) bindings[3],
                (FrameLayout) bindings[0], (ImageView) bindings[10],
                (TextView) bindings[8], (TextView) bindings[7],
                (ShapeLinearLayout) bindings[6], (TextView) bindings[2],
                (TextView) bindings[9], (TextView) bindings[4]
                );
        // Clears the root's tag once the array is built. setRootTag then links this binding to
        // root, and invalidateAll schedules the first rebind.
        this.catalogMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit before requestRebind, so the scheduled executeBindings
                // has work pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
