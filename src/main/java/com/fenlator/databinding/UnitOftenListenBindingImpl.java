/*
 * Concrete binding for unit_often_listen with no variables or expressions. The public constructor
 * has ViewDataBinding.mapBindings collect the root and eight identified views into a nine-slot
 * array, and the private constructor hands those slots to the parent's fields. The only state is
 * mDirtyFlags, guarded by this object's lock: invalidateAll sets it, and executeBindings clears it
 * without touching any view.
 */
package com.fenlator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.fenlator.R;
import com.fenlator.widget.view.ImageView;
import com.google.android.material.tabs.TabLayout;

public class UnitOftenListenBindingImpl extends UnitOftenListenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the array from mapBindings; slot 0 is the root, so the ids
     * take 1 through 8.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero means a binding pass is pending; every read and write happens inside synchronized
     * (this).
     */
    private long mDirtyFlags;

    @NonNull
    private final LinearLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.icon_top, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.text_top, 3);
        sViewsWithIds.put(R.id.text, 4);
        sViewsWithIds.put(R.id.tips, 5);
        sViewsWithIds.put(R.id.often_tab, 6);
        sViewsWithIds.put(R.id.often_more, 7);
        sViewsWithIds.put(R.id.often_page, 8);
    }

    public UnitOftenListenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 9 is the slot count, the root plus the eight ids in sViewsWithIds; null stands for no
        // included layouts.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so clearing the flag is the whole pass.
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
        // No observable field is registered, so a change never requests a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // No variable is stored; the id and value are ignored and true is returned for each call.
        return true;
    }

    private UnitOftenListenBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slots follow the ids table: icon_top was put at 1, so objArr[1] becomes iconTop, and
        // often_more at 7 becomes oftenMore. The argument order follows the parent constructor,
        // not the slot order.
        super(bindingComponent, view, 0, (ImageView) objArr[2], (LinearLayout) objArr[1], (TextView) objArr[7], (ViewPager) objArr[8], (TabLayout) objArr[6], (TextView) objArr[4], (LinearLayout) objArr[3], (TextView) objArr[5]);
        // Starts with all bits set; invalidateAll just below replaces this with 1 and schedules
        // the first pass.
        this.mDirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.mboundView0 = linearLayout;
        // Clears the root's plain tag; setRootTag then records this binding on the root view.
        linearLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
