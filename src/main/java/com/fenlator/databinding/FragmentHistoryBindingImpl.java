/*
 * Concrete binding for the layout above: it collects its views in one pass and has no expressions
 * to evaluate. The public constructor has mapBindings fill a twelve-slot array, with slot 0 for
 * the root and slots 1 to 11 taken from the static id-to-slot table. The private constructor then
 * casts those slots into the base class fields. A single dirty-flag word is the only mutable
 * state: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero.
 */
package com.fenlator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class FragmentHistoryBindingImpl extends FragmentHistoryBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each key is a child view id and each value is its slot in the bindings array. Slot 0 is
        // kept for the root, so the values run from 1 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362900, 1);
        sViewsWithIds.put(2131362901, 2);
        sViewsWithIds.put(2131362898, 3);
        sViewsWithIds.put(2131362897, 4);
        sViewsWithIds.put(2131362906, 5);
        sViewsWithIds.put(2131362899, 6);
        sViewsWithIds.put(2131362905, 7);
        sViewsWithIds.put(2131362902, 8);
        sViewsWithIds.put(2131362907, 9);
        sViewsWithIds.put(2131362908, 10);
        sViewsWithIds.put(2131362909, 11);
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Starts at -1, with all bits set, so hasPendingBindings is true until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FragmentHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 12 is the array length: the root in slot 0 plus the 11 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions to apply, so a binding pass only clears the flags.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The read uses the same lock as the writers, so it sees the value left by a
            // concurrent invalidateAll or executeBindings.
            if (this.mDirtyFlags != 0L)
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Runs after the lock is released. It asks the library to schedule a pass that ends in
        // executeBindings, rather than running that pass here.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Returning false means an observed field change never triggers a rebind. The zero local
        // field count means none is registered anyway.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    private FragmentHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the order of the base constructor's parameters, not in slot order. For
        // example, listenAdd takes slot 4, which the static table gives to id 2131362897, and
        // listenCatalogue takes slot 3, which is id 2131362898.
        super(bindingComponent, root, 0, (ImageView)bindings[4], (RecyclerView)bindings[3], (ImageView)bindings[6], (LinearLayout)bindings[1], (TextView)bindings[2], (RecyclerView)bindings[8], (SwipeRefreshLayout)bindings[7], (ImageView)bindings[5], (LinearLayout)bindings[9], (CheckBox)bindings[10], (TextView)bindings[11]);
        this.mboundView0 = (LinearLayout)bindings[0];
        // The root's tag is cleared so that setRootTag can store this binding on the root. The
        // view can then be resolved back to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that a first binding pass is scheduled.
        invalidateAll();
    }
}
