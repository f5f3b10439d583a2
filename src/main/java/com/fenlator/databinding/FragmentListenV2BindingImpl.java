/*
 * Concrete binding for the third layout: it maps its views once and has no expressions. The public
 * constructor has mapBindings fill a fourteen-slot array, with the root in slot 0 and thirteen ids
 * in slots 1 to 13. The private constructor casts the slots into the base fields. As in the other
 * data-binding implementations, one dirty-flag word guarded by the object's lock is the only
 * mutable state.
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

import com.fenlator.widget.view.MenuBarView;
import com.google.android.material.tabs.TabLayout;

public class FragmentListenV2BindingImpl extends FragmentListenV2Binding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots are chosen per class. Id 2131362897 is slot 2 here but slot 4 in the history
        // binding, so one table cannot be reused for another class.
        sViewsWithIds.put(2131362904, 1);
        sViewsWithIds.put(2131362897, 2);
        sViewsWithIds.put(2131362906, 3);
        sViewsWithIds.put(2131362899, 4);
        sViewsWithIds.put(2131362903, 5);
        sViewsWithIds.put(2131362900, 6);
        sViewsWithIds.put(2131362901, 7);
        sViewsWithIds.put(2131362898, 8);
        sViewsWithIds.put(2131362905, 9);
        sViewsWithIds.put(2131362902, 10);
        sViewsWithIds.put(2131362907, 11);
        sViewsWithIds.put(2131362908, 12);
        sViewsWithIds.put(2131362909, 13);
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Starts at -1, with all bits set, so a pass is pending from construction.
     */
    private long mDirtyFlags = -1L;

    public FragmentListenV2BindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 14 is the array length: the root plus the thirteen ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions, so a pass consists only of clearing the flags.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock that invalidateAll and executeBindings hold when they
            // write.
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
        // Runs after the lock is released and asks the library to schedule the next binding pass.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Nothing is observed, so no field change leads to a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    private FragmentListenV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameters are filled in declaration order from scattered slots. For example, listenAdd
        // takes slot 2, which is id 2131362897, and listenMenu takes slot 1, which is id
        // 2131362904.
        super(bindingComponent, root, 0, (ImageView)bindings[2], (RecyclerView)bindings[8], (ImageView)bindings[4], (LinearLayout)bindings[6], (TextView)bindings[7], (RecyclerView)bindings[10], (TabLayout)bindings[5], (MenuBarView)bindings[1], (SwipeRefreshLayout)bindings[9], (ImageView)bindings[3], (LinearLayout)bindings[11], (CheckBox)bindings[12], (TextView)bindings[13]);
        this.mboundView0 = (LinearLayout)bindings[0];
        // Clears the tag so that setRootTag can attach this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass once the fields are set.
        invalidateAll();
    }
}
