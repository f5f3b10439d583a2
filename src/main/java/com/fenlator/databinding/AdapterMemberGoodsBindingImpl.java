/*
 * Binds a seven-view layout with a FrameLayout root, a LinearLayout, four TextViews and a
 * CountdownView, and declares no variables. mapBindings places the root in slot 0 and the six ids
 * of sViewsWithIds in slots 1 to 6. The private constructor casts each slot into the matching
 * superclass field, clears the root tag, links the root to this binding and calls invalidateAll.
 */
package com.fenlator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlator.R;
import com.fenlator.widget.view.CountdownView;

public class AdapterMemberGoodsBindingImpl extends AdapterMemberGoodsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.goods_block, 1);
        sViewsWithIds.put(R.id.goods_name, 2);
        sViewsWithIds.put(R.id.goods_price, 3);
        sViewsWithIds.put(R.id.goods_underline, 4);
        sViewsWithIds.put(R.id.goods_rebate, 5);
        sViewsWithIds.put(R.id.goods_tips, 6);
    }

    private long mDirtyFlags = -1L;

    public AdapterMemberGoodsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AdapterMemberGoodsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are taken in the superclass's parameter order: goodsRebate, the fifth argument, is
        // slot 5 cast to CountdownView, while goodsUnderline, the last argument, is slot 4.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (FrameLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (CountdownView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            );
        this.goodsMain.setTag(null);
        setRootTag(root);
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
        // Reads mDirtyFlags under the same lock that invalidateAll and executeBindings write it
        // under. The flag is nonzero from construction (-1) or after invalidateAll (0x1) until
        // executeBindings sets it to 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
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
}
