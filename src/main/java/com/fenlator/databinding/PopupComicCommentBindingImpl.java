/*
 * Concrete binding for the comic comment popup, with no variables or expressions. The static table
 * assigns slots 1 to 13 to the id'd views. mapBindings fills a fourteen-slot array whose slot 0 is
 * the FrameLayout root. The constructor passes the slots to the base class in its alphabetical
 * parameter order. A dirty-flag long marks a pending rebind, and executeBindings only clears it.
 */
package com.fenlator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlator.R;

public class PopupComicCommentBindingImpl extends PopupComicCommentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the order of this table, not the constructor's parameter order. The
        // private constructor reads each view back by these numbers, so changing one side means
        // changing the other.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.commentList, 1);
        sViewsWithIds.put(R.id.commentHeader, 2);
        sViewsWithIds.put(R.id.commentTitle, 3);
        sViewsWithIds.put(R.id.commentHot, 4);
        sViewsWithIds.put(R.id.commentTime, 5);
        sViewsWithIds.put(R.id.commentInputBar, 6);
        sViewsWithIds.put(R.id.commentKeyboardHeader, 7);
        sViewsWithIds.put(R.id.commentKeyboardTitle, 8);
        sViewsWithIds.put(R.id.commentKeyboardHot, 9);
        sViewsWithIds.put(R.id.commentKeyboardTime, 10);
        sViewsWithIds.put(R.id.commentInputRow, 11);
        sViewsWithIds.put(R.id.commentEdit, 12);
        sViewsWithIds.put(R.id.commentSend, 13);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public PopupComicCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the root slot plus the thirteen mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private PopupComicCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indices here map table slots to parameter positions. For example, commentEdit sits
        // in slot 12 but is the first view argument, and commentList sits in slot 1 but is the
        // tenth.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the layout tag used during mapping. setRootTag then records this binding on the
        // root for later bind calls.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit covers the whole binding, since no variables exist to track
                // separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true from construction until executeBindings clears the flags.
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
