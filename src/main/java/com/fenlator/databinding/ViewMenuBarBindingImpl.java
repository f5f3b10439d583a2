/*
 * Concrete binding for view_menu_bar that binds no variables. mapBindings gathers the root and six
 * identified views into a seven-slot array, and the private constructor casts each slot into the
 * parent's fields. A pass only clears the lock-guarded mDirtyFlags that invalidateAll set.
 */
package com.fenlator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlator.R;

public class ViewMenuBarBindingImpl extends ViewMenuBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Six ids take slots 1 through 6; the root fills slot 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.menu_unit, 1);
        // The id is used under the name id_7f0a04eb; its slot 2 becomes menuReturn.
        sViewsWithIds.put(R.id.id_7f0a04eb, 2); // menu_return: SystemSetActivity finds it as 0x7f0a04eb
        sViewsWithIds.put(R.id.menu_max_title, 3);
        sViewsWithIds.put(R.id.menu_min_title, 4);
        sViewsWithIds.put(R.id.menu_right, 5);
        sViewsWithIds.put(R.id.menu_share, 6);
    }

    public ViewMenuBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Seven slots: the root plus six ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // No expressions exist, so a pass only marks the binding clean.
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
        // No observed fields, so this never asks for a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // Variables are not stored; every call returns true.
        return true;
    }

    private ViewMenuBarBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The root in slot 0 is cast to FrameLayout and becomes menuMain. Slot 1 (menu_unit)
        // becomes menuUnit, and slot 5 (menu_right) becomes menuRight.
        super(bindingComponent, view, 0, (FrameLayout) objArr[0], (TextView) objArr[3], (TextView) objArr[4], (ImageView) objArr[2], (LinearLayout) objArr[5], (ImageView) objArr[6], (LinearLayout) objArr[1]);
        this.mDirtyFlags = -1L;
        // Clears the root's plain tag before setRootTag records this binding on the view.
        this.menuMain.setTag(null);
        setRootTag(view);
        // Replaces the initial -1 with 1 and schedules the first pass.
        invalidateAll();
    }
}
