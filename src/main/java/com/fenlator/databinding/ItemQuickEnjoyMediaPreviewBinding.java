/*
 * Binds a media preview cell: its FrameLayout root must hold one required ImageView child. bind
 * throws with that child's resource name if it is absent, and otherwise wraps the root as the only
 * view kept.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fenlator.R;

public final class ItemQuickEnjoyMediaPreviewBinding implements ViewBinding {
    public final FrameLayout rootView;

    public ItemQuickEnjoyMediaPreviewBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ItemQuickEnjoyMediaPreviewBinding bind(View rootView) {
        // Reports the required child view by name when it is missing.
        int id;
        missingId: {
            // id is set before the search so that the failure path can name the view that was not
            // found.
            id = 2131362821;
            ImageView previewVideo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            // A child with this id that is not an ImageView throws ClassCastException at the cast
            // above, before this null check.
            if (previewVideo == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only after the child check passes.
            return new ItemQuickEnjoyMediaPreviewBinding((FrameLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ItemQuickEnjoyMediaPreviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemQuickEnjoyMediaPreviewBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so bind sees the cell itself; when attachToParent is true,
        // parent must be non-null.
        View view = inflater.inflate(R.layout.item_quick_enjoy_media_preview, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
