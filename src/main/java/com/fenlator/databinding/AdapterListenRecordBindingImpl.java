/*
 * Binds a fifteen-view list row layout with a FrameLayout root and declares no variables. The row
 * holds a CheckBox, a SeekBar, a custom ImageView and several TextViews and containers.
 * mapBindings fills a fifteen-slot array from the root and the ids in sViewsWithIds. The private
 * constructor hands those slots to the superclass fields, tags the root and calls invalidateAll,
 * which schedules executeBindings to clear the dirty flag.
 */
package com.fenlator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlator.R;
import com.fenlator.widget.view.ImageView;

public class AdapterListenRecordBindingImpl extends AdapterListenRecordBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.record_form, 1);
        sViewsWithIds.put(R.id.record_check, 2);
        sViewsWithIds.put(R.id.record_content, 3);
        sViewsWithIds.put(R.id.record_seekbar, 4);
        sViewsWithIds.put(R.id.record_cover, 5);
        sViewsWithIds.put(R.id.record_tag, 6);
        sViewsWithIds.put(R.id.record_update, 7);
        sViewsWithIds.put(R.id.record_title, 8);
        sViewsWithIds.put(R.id.record_brief, 9);
        sViewsWithIds.put(R.id.record_history, 10);
        sViewsWithIds.put(R.id.record_gather, 11);
        sViewsWithIds.put(R.id.record_time, 12);
        sViewsWithIds.put(R.id.record_status, 13);
        sViewsWithIds.put(R.id.record_delete, 14);
    }

    private long mDirtyFlags = -1L;

    public AdapterListenRecordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 15 covers slots 0 to 14: the root at 0 and the fourteen mapped ids at 1
        // through 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private AdapterListenRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at its slot; for example, recordBrief is taken from
        // slot 9 (R.id.record_brief) and recordMain from slot 0, the root. Renumbering the ids
        // above therefore requires updating these indices.
        super(bindingComponent, root, 0
            , (TextView) bindings[9]
            , (CheckBox) bindings[2]
            , (LinearLayout) bindings[3]
            , (ImageView) bindings[5]
            , (FrameLayout) bindings[14]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[11]
            , (LinearLayout) bindings[10]
            , (FrameLayout) bindings[0]
            , (SeekBar) bindings[4]
            , (TextView) bindings[13]
            , (TextView) bindings[6]
            , (TextView) bindings[12]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[7]
            );
        this.recordMain.setTag(null);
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
    public boolean setVariable(int variableId, Object variable)  {
        // No variables exist here, so the value is stored nowhere and true is returned for any
        // variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, no change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
