/*
 * Builds the concrete binding for popup_group_image. The public constructor asks mapBindings for a
 * six-slot array, with slot 0 for the root and sViewsWithIds placing the five views that have ids
 * in slots 1 to 5. The private constructor casts those slots into the parent's fields. No
 * variables or observables exist, so the remaining methods only keep a dirty flag that
 * invalidateAll sets and executeBindings clears.
 */
package com.fenlator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlator.widget.view.ImageView;

public class PopupGroupImageBindingImpl extends PopupGroupImageBinding {

    /**
     * There are no included layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array slots 1 to 5. The slot count in the constructor must stay one more
     * than the number of entries.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363353, 1);
        sViewsWithIds.put(2131363354, 2);
        sViewsWithIds.put(2131363357, 3);
        sViewsWithIds.put(2131363352, 4);
        sViewsWithIds.put(2131363358, 5);
    }
    /**
     * The root LinearLayout from slot 0, which has no field in the parent class.
     */
    @NonNull
    private final LinearLayout mboundView0;

    public PopupGroupImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: five ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PopupGroupImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: qqCopy takes slot 4,
        // qqNum slot 1 and qqSave slot 5.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (FrameLayout) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain tag before setRootTag links the root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
