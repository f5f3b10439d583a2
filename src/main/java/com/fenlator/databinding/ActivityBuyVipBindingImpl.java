/*
 * Concrete binding for the VIP purchase layout. The constructor asks mapBindings for an
 * eighteen-slot array, passes seventeen of the slots to the base constructor in its parameter
 * order, and keeps the root LinearLayout from slot 0. The layout declares no variables or observed
 * fields, so the dirty flag is the only state: invalidateAll sets it and requests a rebind, and
 * executeBindings clears it.
 */
package com.fenlator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlator.R;

public class ActivityBuyVipBindingImpl extends ActivityBuyVipBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Assigns slots 1 through 17, with slot 0 reserved for the root. The constructor reads the
        // views back by these numbers, so R.id.vip_banner at 17 becomes the first constructor
        // argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vip_close, 1);
        sViewsWithIds.put(R.id.vip_tab, 2);
        sViewsWithIds.put(R.id.vip_service, 3);
        sViewsWithIds.put(R.id.vip_cover, 4);
        sViewsWithIds.put(R.id.vip_cover_image, 5);
        sViewsWithIds.put(R.id.vip_goods, 6);
        sViewsWithIds.put(R.id.vip_submit, 7);
        sViewsWithIds.put(R.id.vip_reduction, 8);
        sViewsWithIds.put(R.id.vip_coupon, 9);
        sViewsWithIds.put(R.id.vip_coupon_info, 10);
        sViewsWithIds.put(R.id.vip_coupon_name, 11);
        sViewsWithIds.put(R.id.vip_coupon_timer, 12);
        sViewsWithIds.put(R.id.vip_coupon_list, 13);
        sViewsWithIds.put(R.id.vip_coupon_price, 14);
        sViewsWithIds.put(R.id.vip_channel, 15);
        sViewsWithIds.put(R.id.vip_guess, 16);
        sViewsWithIds.put(R.id.vip_banner, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ActivityBuyVipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is one more than the highest slot, 17, so every index read below is in range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityBuyVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 0, is the local field count. No observable fields are tracked, which
        // matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (com.zhpan.bannerview.BannerViewPager) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (com.fenlator.widget.view.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.fenlator.common.unit.GuessYouLikeUnit) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Slot 0 is the root LinearLayout. Its tag is cleared after mapping, and setRootTag then
        // ties the root view to this binding.
        this.mboundView0.setTag(null);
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
            // Accepts every variable id without storing anything, because executeBindings writes
            // no values into views.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the flag. With no expressions there is nothing to write into the views, so a
        // pending rebind ends here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
