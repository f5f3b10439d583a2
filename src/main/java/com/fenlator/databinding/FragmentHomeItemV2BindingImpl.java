/*
 * Concrete binding for the second layout: it maps its views once and evaluates no expressions. The
 * public constructor has mapBindings fill an eight-slot array, with the root in slot 0 and seven
 * ids in slots 1 to 7. The private constructor casts those slots into the base fields. The
 * dirty-flag word is set by invalidateAll, cleared by executeBindings and read by
 * hasPendingBindings, always under the object's lock.
 */
package com.fenlator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlator.widget.view.NestNestedScrollView;
import com.fenlator.widget.view.NestRecyclerView;
import com.fenlator.widget.view.NestSwipeRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;

public class FragmentHomeItemV2BindingImpl extends FragmentHomeItemV2Binding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps each child view id to its slot. The values 1 to 7 leave slot 0 for the root, which
        // is a FrameLayout here.
        sViewsWithIds.put(2131362633, 1);
        sViewsWithIds.put(2131362634, 2);
        sViewsWithIds.put(2131362632, 3);
        sViewsWithIds.put(2131362635, 4);
        sViewsWithIds.put(2131362636, 5);
        sViewsWithIds.put(2131362637, 6);
        sViewsWithIds.put(2131362638, 7);
    }

    @NonNull
    private final FrameLayout mboundView0;

    /**
     * Starts at -1, with all bits set, so a binding pass counts as pending from construction
     * onward.
     */
    private long mDirtyFlags = -1L;

    public FragmentHomeItemV2BindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 8 is the array size: the root plus the seven ids in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With nothing to bind, a pass only resets the flags to zero.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Holds the same lock as invalidateAll and executeBindings, so it never reads a
            // half-finished update.
            if (this.mDirtyFlags != 0L)
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Runs outside the lock and asks the library to schedule executeBindings later.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observable fields are registered, and returning false means a field change never
        // requests a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    private FragmentHomeItemV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order. For example, homeBanner takes
        // slot 3, which the table gives to id 2131362632, and homeRefresh takes slot 1, which is
        // id 2131362633.
        super(bindingComponent, root, 0, (BannerViewPager)bindings[3], (NestSwipeRefreshLayout)bindings[1], (NestNestedScrollView)bindings[2], (TextView)bindings[4], (TextView)bindings[5], (NestRecyclerView)bindings[6], (ImageView)bindings[7]);
        this.mboundView0 = (FrameLayout)bindings[0];
        // The root tag is cleared, and setRootTag then stores this binding on the root so the
        // binding can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Makes the first binding pass pending as soon as construction ends.
        invalidateAll();
    }
}
