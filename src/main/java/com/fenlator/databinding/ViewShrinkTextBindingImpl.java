/*
 * Concrete binding for view_shrink_text with no variables. mapBindings collects a FrameLayout root
 * and three identified TextViews into a four-slot array. The private constructor passes the
 * TextViews to the parent and keeps the root privately. mDirtyFlags, guarded by this object's
 * lock, is set by invalidateAll and cleared by executeBindings, and this is the binding's only
 * state change.
 */
package com.fenlator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlator.R;

public class ViewShrinkTextBindingImpl extends ViewShrinkTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * chrink_title, shrink_text and shrink_click take slots 1, 2 and 3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    /**
     * The root FrameLayout is held only here, since the parent exposes no field for it.
     */
    @NonNull
    private final FrameLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.chrink_title, 1);
        sViewsWithIds.put(R.id.shrink_text, 2);
        sViewsWithIds.put(R.id.shrink_click, 3);
    }

    public ViewShrinkTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Four slots: the root plus three ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a pass just clears the flag.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // No observable field is registered, so false is always returned.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // No variable is kept; the value is ignored.
        return true;
    }

    private ViewShrinkTextBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slot 3 (shrink_click) is passed second and slot 2 (shrink_text) third to match the
        // parent's parameters, so shrinkClick is objArr[3].
        super(bindingComponent, view, 0, (TextView) objArr[1], (TextView) objArr[3], (TextView) objArr[2]);
        this.mDirtyFlags = -1L;
        FrameLayout frameLayout = (FrameLayout) objArr[0];
        this.mboundView0 = frameLayout;
        // Clears the root's plain tag; setRootTag then stores this binding on the view.
        frameLayout.setTag(null);
        setRootTag(view);
        // Turns the initial -1 into 1 and requests the first pass.
        invalidateAll();
    }
}
