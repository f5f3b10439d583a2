/*
 * Concrete binding for popup_simple_select. The static table numbers ten ids 1 to 10, and
 * mapBindings collects the matching views from the inflated tree into an eleven-slot array. The
 * private constructor casts each slot to its superclass field and keeps slot 0 as the root
 * LinearLayout. There are no variables or expressions, so the rebind machinery only tracks
 * mDirtyFlags: all ones after field initialisation, 1 once the constructor runs invalidateAll, 0
 * after executeBindings.
 */
package com.fenlator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenlator.R;

public class PopupSimpleSelectBindingImpl extends PopupSimpleSelectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The private constructor reads these numbers back. calendar_date is 6, so slot 6 is cast
        // to DateTimerUnit for calendarDate, and sex_secret at 10 is the last slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.show_favorites, 1);
        sViewsWithIds.put(R.id.favorites_modify, 2);
        sViewsWithIds.put(R.id.favorites_delete, 3);
        sViewsWithIds.put(R.id.show_calendar, 4);
        sViewsWithIds.put(R.id.calendar_submit, 5);
        sViewsWithIds.put(R.id.calendar_date, 6);
        sViewsWithIds.put(R.id.show_sex, 7);
        sViewsWithIds.put(R.id.sex_male, 8);
        sViewsWithIds.put(R.id.sex_girl, 9);
        sViewsWithIds.put(R.id.sex_secret, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PopupSimpleSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root at 0 plus the ten table ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PopupSimpleSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.fenlator.common.unit.DateTimerUnit) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the tag that marked the root during mapping; setRootTag then attaches this binding
        // to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules a pass that calls executeBindings for the pending flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id without storing anything, since the binding holds no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields, changes are never reported.
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only the flag reset happens; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
