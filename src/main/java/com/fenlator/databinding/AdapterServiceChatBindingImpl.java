/*
 * Binds the chat item layout to its base binding class without any data variables. The public
 * constructor has the data binding library map the inflated tree into a 23-entry array using the
 * id table built in the static block. The private constructor then hands those entries to the
 * superclass as typed views. The only state is mDirtyFlags: invalidateAll sets it and
 * executeBindings clears it, so hasPendingBindings reports whether a rebind has been requested and
 * not yet run. A rebind writes no view values; the object only holds the view references.
 */
package com.fenlator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class AdapterServiceChatBindingImpl extends AdapterServiceChatBinding {

    /**
     * Stays null because the layout has no included layouts; the constructor passes null to
     * mapBindings directly.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array; slot 0 needs no entry because it holds the
     * root, which the private constructor reads as rootLayout.
     */
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    /**
     * Nonzero while a rebind is pending: -1 at construction, 1 after invalidateAll, 0 after
     * executeBindings.
     */
    private long mDirtyFlags;

    public AdapterServiceChatBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 23 is the size of the bindings array, the root in slot 0 plus slots 1 to 22 from
        // sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 23, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        // Clears the flag under the same lock used by hasPendingBindings and invalidateAll; there
        // are no expressions, so nothing else runs.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending; requestRebind is called after the lock is
            // released and schedules executeBindings.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int fieldId, Object fieldObject, int fieldType) {
        // The local field count is 0, so no observed field exists and no change ever triggers a
        // rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        // Returns true for every variable id without storing the value.
        return true;
    }

    private AdapterServiceChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes a slot in the order the superclass constructor declares its views, which
        // differs from slot order; a wrong index throws ClassCastException at inflation or wires
        // the wrong view to a field.
        super(bindingComponent, root, 0, (LinearLayout) bindings[9], (FrameLayout) bindings[19], (RecyclerView) bindings[20], (LinearLayout) bindings[7], (TextView) bindings[11], (com.fenlator.widget.view.ImageView) bindings[13], (RecyclerView) bindings[12], (TextView) bindings[8], (TextView) bindings[10], (RatingBar) bindings[22], (LinearLayout) bindings[21], (LinearLayout) bindings[1], (TextView) bindings[4], (com.fenlator.widget.view.ImageView) bindings[3], (RecyclerView) bindings[5], (TextView) bindings[2], (TextView) bindings[6], (LinearLayout) bindings[14], (TextView) bindings[17], (com.fenlator.widget.view.ImageView) bindings[18], (com.fenlator.widget.view.ImageView) bindings[16], (TextView) bindings[15]);
        // Starts with every bit set; invalidateAll then sets the flag to 1 and requests the first
        // rebind.
        this.mDirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.rootLayout = linearLayout;
        // Clears any tag left on the root LinearLayout before setRootTag attaches this binding to
        // the root view.
        linearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        // Keys are view ids and values are slots 1 to 22 of the bindings array; each slot must
        // match the index cast in the private constructor.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sparseIntArray.put(2131363553, 1);
        sparseIntArray.put(2131363557, 2);
        sparseIntArray.put(2131363555, 3);
        sparseIntArray.put(2131363554, 4);
        sparseIntArray.put(2131363556, 5);
        sparseIntArray.put(2131363558, 6);
        sparseIntArray.put(2131363543, 7);
        sparseIntArray.put(2131363547, 8);
        sparseIntArray.put(2131363157, 9);
        sparseIntArray.put(2131363548, 10);
        sparseIntArray.put(2131363544, 11);
        sparseIntArray.put(2131363546, 12);
        sparseIntArray.put(2131363545, 13);
        sparseIntArray.put(2131363559, 14);
        sparseIntArray.put(2131363563, 15);
        sparseIntArray.put(2131363562, 16);
        sparseIntArray.put(2131363560, 17);
        sparseIntArray.put(2131363561, 18);
        sparseIntArray.put(2131363540, 19);
        sparseIntArray.put(2131363541, 20);
        sparseIntArray.put(2131363551, 21);
        sparseIntArray.put(2131363550, 22);
        sViewsWithIds = sparseIntArray;
    }
}
