/*
 * Builds the concrete binding for popup_member_buy. The public constructor asks mapBindings for a
 * fifteen-slot array, where sViewsWithIds places fourteen views that have ids in slots 1 to 14 and
 * slot 0 holds the root. The private constructor casts every slot, the root included, into the
 * parent's fields. Because slot 0 is passed as memberPopMain, no separate root field is kept. The
 * layout binds no variables or observables, so the other methods only maintain a dirty flag set by
 * invalidateAll and cleared by executeBindings.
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
import androidx.recyclerview.widget.RecyclerView;

import com.fenlator.common.unit.PayChannelUnit;
import com.google.android.material.tabs.TabLayout;

public class PopupMemberBuyBindingImpl extends PopupMemberBuyBinding {

    /**
     * There are no included layouts, so null goes to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps fourteen view ids to slots 1 to 14; slot 0 is left for the root, giving the fifteen
     * slots requested below.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363044, 1);
        sViewsWithIds.put(2131363043, 2);
        sViewsWithIds.put(2131363036, 3);
        sViewsWithIds.put(2131363029, 4);
        sViewsWithIds.put(2131363030, 5);
        sViewsWithIds.put(2131363032, 6);
        sViewsWithIds.put(2131363034, 7);
        sViewsWithIds.put(2131363031, 8);
        sViewsWithIds.put(2131363033, 9);
        sViewsWithIds.put(2131363038, 10);
        sViewsWithIds.put(2131363040, 11);
        sViewsWithIds.put(2131363041, 12);
        sViewsWithIds.put(2131363035, 13);
        sViewsWithIds.put(2131363028, 14);
    }

    public PopupMemberBuyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: fourteen ids plus the root; the count must grow with the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private PopupMemberBuyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order, not slot order, drives this list: memberBalance takes slot 14,
        // memberTitle slot 1, and memberPopMain slot 0, the root.
        super(bindingComponent, root, 0
            , (TextView) bindings[14]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[13]
            , (RecyclerView) bindings[3]
            , (PayChannelUnit) bindings[10]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TabLayout) bindings[2]
            , (TextView) bindings[1]
            );
        // Clears the root's plain tag through its public field; setRootTag then ties the root to
        // this binding, so later lookups on it find this instance.
        this.memberPopMain.setTag(null);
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
