/*
 * Builds the concrete binding for popup_home_seeking. The public constructor asks mapBindings for
 * a nine-slot array, where slot 0 holds the root and sViewsWithIds places the eight views that
 * have ids in slots 1 to 8. The private constructor casts each slot to its field type for the
 * parent. With no variables or observed fields, the remaining methods only track a pending-rebind
 * flag that invalidateAll sets and executeBindings clears.
 */
package com.fenlator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class PopupHomeSeekingBindingImpl extends PopupHomeSeekingBinding {

    /**
     * There are no included layouts, so mapBindings gets null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 1 to 8 of the bindings array; slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363519, 1);
        sViewsWithIds.put(2131363525, 2);
        sViewsWithIds.put(2131363521, 3);
        sViewsWithIds.put(2131363516, 4);
        sViewsWithIds.put(2131363524, 5);
        sViewsWithIds.put(2131363523, 6);
        sViewsWithIds.put(2131363522, 7);
        sViewsWithIds.put(2131363517, 8);
    }
    /**
     * The root LinearLayout from slot 0, kept here because the parent has no field for it.
     */
    @NonNull
    private final LinearLayout mboundView0;

    public PopupHomeSeekingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: eight ids plus the root; this count must track the number of map entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PopupHomeSeekingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in parameter order, not slot order: seekingEdit takes slot 1, seekingClose slot 8
        // and seekingSubmit slot 2.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[4]
            , (ImageView) bindings[8]
            , (EditText) bindings[1]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then ties the root to this binding for later
        // lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Flags the binding dirty and schedules the first rebind.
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
