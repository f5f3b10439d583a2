/*
 * Concrete binding for the tag layout that maps the inflated tree into a three-slot array. tagMain
 * is the root in slot 0, and the static id table puts text in slot 1 and icon in slot 2. It binds
 * no variables; mDirtyFlags only records whether invalidateAll has requested a rebind that
 * executeBindings has not yet cleared.
 */
package com.fenlator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlator.R;

public class AdapterTagStringBindingImpl extends AdapterTagStringBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    public AdapterTagStringBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Three slots: the root plus the two views listed in sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Sets the flag first, then asks the library to schedule executeBindings.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int fieldId, Object fieldObject, int fieldType) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        // Accepts every variable id without storing the value.
        return true;
    }

    private AdapterTagStringBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order icon, tagMain, text, so the slots are read as 2,
        // 0, 1.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (LinearLayout) bindings[0], (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.tagMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        // These slot numbers must match the casts in the private constructor: text in 1 and icon
        // in 2.
        sparseIntArray.put(R.id.text, 1);
        sparseIntArray.put(R.id.icon, 2);
        sViewsWithIds = sparseIntArray;
    }
}
