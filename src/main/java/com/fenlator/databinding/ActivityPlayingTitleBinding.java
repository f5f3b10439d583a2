/*
 * Binds a small title layout with a FrameLayout root to an icon and three text views, requiring
 * all four and reporting the first missing one by its resource name.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public final class ActivityPlayingTitleBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final ImageView mediaIcon;

    /**
     * Field names keep their capitalisation as they stand; the constructor argument TvTitle is
     * filled from the local tvTitle in bind.
     */
    public final TextView TvTitle;

    public final TextView llFMRadio;

    public final TextView tvTitleSub;

    /**
     * Arguments are stored unchanged; bind supplies them in the order icon, TvTitle, llFMRadio,
     * tvTitleSub.
     */
    public ActivityPlayingTitleBinding(FrameLayout rootView, ImageView mediaIcon,
                                        TextView TvTitle, TextView llFMRadio,
            TextView tvTitleSub) {
        this.rootView = rootView;
        this.mediaIcon = mediaIcon;
        this.TvTitle = TvTitle;
        this.llFMRadio = llFMRadio;
        this.tvTitleSub = tvTitleSub;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ActivityPlayingTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityPlayingTitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaches manually when asked to, which needs a non-null parent.
        View root = inflater.inflate(2131558473, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityPlayingTitleBinding bind(View rootView) {
        // Stops at the first required view that is missing and reports its id.
        int id;
        missingId: {
            // Lookup order decides which id appears in the error when several views are missing.
            id = 2131362755;
            ImageView mediaIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (mediaIcon == null) {
                break missingId;
            }

            id = 2131363836;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = 2131363948;
            // Cast to TextView; another view class with this id throws ClassCastException.
            TextView llFMRadio = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (llFMRadio == null) {
                break missingId;
            }

            id = 2131363952;
            TextView tvTitleSub = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitleSub == null) {
                break missingId;
            }

            // Also reached from ActivityPlayingBinding.bind on the included title view, whose root
            // must be a FrameLayout.
            return new ActivityPlayingTitleBinding((FrameLayout) rootView, mediaIcon, tvTitle,
                    llFMRadio, tvTitleSub);
        }
        // id holds the value that was set just before the failing lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
