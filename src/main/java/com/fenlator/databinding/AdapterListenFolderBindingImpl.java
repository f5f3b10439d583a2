/*
 * Binds a five-view layout (a LinearLayout root, a custom ImageView and three TextViews) that
 * declares no variables, so executeBindings only clears the dirty flag. mapBindings walks the tree
 * and fills a five-slot array, with the root at slot 0 and each id in sViewsWithIds at its mapped
 * slot. The private constructor passes those slots to the superclass in its parameter order, tags
 * the root and calls invalidateAll.
 */
package com.fenlator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlator.R;
import com.fenlator.widget.view.ImageView;

public class AdapterListenFolderBindingImpl extends AdapterListenFolderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.folder_cover, 1);
        sViewsWithIds.put(R.id.folder_name, 2);
        sViewsWithIds.put(R.id.folder_info, 3);
        sViewsWithIds.put(R.id.folder_describe, 4);
    }

    private long mDirtyFlags = -1L;

    public AdapterListenFolderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdapterListenFolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: folderDescribe, the
        // second argument, comes from slot 4 because R.id.folder_describe is mapped to 4 above.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[2]
            );
        this.folderMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0x1 keeps hasPendingBindings true until the rebind requested next
                // has run executeBindings.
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
