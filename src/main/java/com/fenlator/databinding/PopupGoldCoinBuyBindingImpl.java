/*
 * Builds the concrete binding for popup_gold_coin_buy. The public constructor asks mapBindings to
 * walk the inflated tree and fill a fourteen-slot array, where sViewsWithIds places each view that
 * has an id in its slot and slot 0 holds the root. The private constructor then casts those slots
 * into the parent's fields. The layout carries no variables or observables, so the remaining
 * methods only track whether a rebind is pending: invalidateAll sets a flag and schedules a
 * rebind, and executeBindings clears it without touching any view.
 */
package com.fenlator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlator.widget.view.ImageView;

public class PopupGoldCoinBuyBindingImpl extends PopupGoldCoinBuyBinding {

    /**
     * There are no included layouts here, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings returns. The thirteen entries fill
     * slots 1 to 13, and slot 0 stays free for the root, which is why the constructor asks for
     * fourteen slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362561, 1);
        sViewsWithIds.put(2131362560, 2);
        sViewsWithIds.put(2131362565, 3);
        sViewsWithIds.put(2131362563, 4);
        sViewsWithIds.put(2131362557, 5);
        sViewsWithIds.put(2131362559, 6);
        sViewsWithIds.put(2131362558, 7);
        sViewsWithIds.put(2131362566, 8);
        sViewsWithIds.put(2131362568, 9);
        sViewsWithIds.put(2131362567, 10);
        sViewsWithIds.put(2131362564, 11);
        sViewsWithIds.put(2131362562, 12);
        sViewsWithIds.put(2131362556, 13);
    }
    /**
     * The root LinearLayout from slot 0; the parent class has no field for it, so it is kept here.
     */
    @NonNull
    private final LinearLayout mboundView0;

    public PopupGoldCoinBuyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 14 must stay one more than the number of sViewsWithIds entries, since slot 0
        // holds the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private PopupGoldCoinBuyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not in slot order. For example,
        // goldBalance takes slot 13, the last id put into the map, and goldHeader takes slot 1.
        super(bindingComponent, root, 0
            , (TextView) bindings[13]
            , (LinearLayout) bindings[5]
            , (CheckBox) bindings[7]
            , (TextView) bindings[6]
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[12]
            , (TextView) bindings[4]
            , (TextView) bindings[11]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[8]
            , (CheckBox) bindings[10]
            , (TextView) bindings[9]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then links the root to this binding, so a later
        // bind on that view finds this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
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
