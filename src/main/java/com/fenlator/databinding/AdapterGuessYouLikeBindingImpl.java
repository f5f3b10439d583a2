/*
 * Builds the guess-you-like binding. mapBindings fills a sixteen-slot array, with the root
 * FrameLayout in slot 0, line-group ids in slots 1 to 9 and grid-group ids in slots 10 to 15. The
 * private constructor reorders those slots into the parent's alphabetical parameters and keeps the
 * root privately in mboundView0. No expressions are bound, so the only state is mDirtyFlags under
 * synchronized(this). invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is non-zero.
 */
package com.fenlator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlator.R;

public class AdapterGuessYouLikeBindingImpl extends AdapterGuessYouLikeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each number is the slot the constructor reads for that id. guess_line starts at 1, and
        // the grid ids begin at 10 with guess_grid.
        sViewsWithIds.put(R.id.guess_line, 1);
        sViewsWithIds.put(R.id.guess_line_cover, 2);
        sViewsWithIds.put(R.id.guess_line_tag, 3);
        sViewsWithIds.put(R.id.guess_line_update, 4);
        sViewsWithIds.put(R.id.guess_line_title, 5);
        sViewsWithIds.put(R.id.guess_line_status, 6);
        sViewsWithIds.put(R.id.list_play_num, 7);
        sViewsWithIds.put(R.id.list_collect_num, 8);
        sViewsWithIds.put(R.id.guess_line_ranking, 9);
        sViewsWithIds.put(R.id.guess_grid, 10);
        sViewsWithIds.put(R.id.guess_grid_cover, 11);
        sViewsWithIds.put(R.id.guess_grid_tag, 12);
        sViewsWithIds.put(R.id.guess_grid_update, 13);
        sViewsWithIds.put(R.id.guess_grid_title, 14);
        // Slot 0 is left for the root, which needs no id entry.
        sViewsWithIds.put(R.id.guess_grid_status, 15);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public AdapterGuessYouLikeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array length: the root plus the fifteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private AdapterGuessYouLikeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. guessGrid comes first and
        // reads bindings[10], guessGridStatus reads bindings[15] because R.id.guess_grid_status
        // maps to 15, and listPlayNum, last, reads bindings[7].
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (com.fenlator.widget.view.ImageView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[1]
            , (com.fenlator.widget.view.ImageView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // The root FrameLayout is not a public field, so it is kept here only so its tag can be
        // cleared.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on root so a later bind on the same view finds it.
        setRootTag(root);
        // Overwrites the all-ones starting value of mDirtyFlags with 1 and requests a rebind.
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
            // Any non-zero flag means a rebind is still pending.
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
        // No observable fields are tracked, so a field change never needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound to these views, so executing only clears the flags under the same
            // lock that invalidateAll uses.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
