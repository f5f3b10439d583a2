/*
 * Implements the binding for a layout with no variables. Eleven view IDs are mapped to slots 1 to
 * 11, mapBindings fills a twelve-slot array from the inflated tree, and the views go to the base
 * class while slot 0, the root LinearLayout, stays here. The constructor sets the dirty flag and
 * requests a rebind, and executeBindings only clears that flag.
 */
package com.fenlator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.fenlator.widget.view.ImageView;
import com.fenlator.widget.view.MenuBarView;

public class ActivityMemberInfoBindingImpl extends ActivityMemberInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots follow the order in which the IDs are added here, not the order of the base
        // constructor's parameters, so the constructor below reorders them by slot.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362690, 1);
        sViewsWithIds.put(2131362688, 2);
        sViewsWithIds.put(2131362689, 3);
        sViewsWithIds.put(2131362691, 4);
        sViewsWithIds.put(2131362692, 5);
        sViewsWithIds.put(2131362695, 6);
        sViewsWithIds.put(2131362696, 7);
        sViewsWithIds.put(2131362693, 8);
        sViewsWithIds.put(2131362694, 9);
        sViewsWithIds.put(2131362686, 10);
        sViewsWithIds.put(2131362687, 11);
    }
    /**
     * The root view from slot 0. It is used only so that its tag can be cleared.
     */
    private final LinearLayout mboundView0;
    public ActivityMemberInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityMemberInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: slot 1 holds the MenuBarView but is passed as the fifth view argument, while
        // slots 10 and 11 are passed first and second.
        super(bindingComponent, root,0
            , (LinearLayout) bindings[10]
            , (TextView) bindings[11]
            , (LinearLayout) bindings[2]
            , (ImageView) bindings[3]
            , (MenuBarView) bindings[1]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[9]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag, and setRootTag then links this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // After the field initializer's all-ones value, this leaves mDirtyFlags at 0x1, so
        // hasPendingBindings is true until the first executeBindings.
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
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id without storing it, because this class has no variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is registered and no field change
        // triggers a rebind.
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
