/*
 * Binds a recommended song row and keeps references to its five child views as well as its
 * LinearLayout root. bind resolves each child by its R.id constant and stops at the first one that
 * is absent, reporting its resource name. It passes all five to the constructor, so every field is
 * non-null after a successful bind. The inflate overloads inflate without attaching and then call
 * bind.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlator.R;
import com.hjq.shape.view.ShapeTextView;

public final class ItemRecommendSongBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageView ivCover;

    public final ImageView ivMore;

    public final TextView tvSubtitle;

    public final ShapeTextView tvTag;

    public final TextView tvTitle;

    /**
     * Stores the arguments as given without checking them; bind is the path that guarantees
     * non-null, correctly typed views.
     */
    public ItemRecommendSongBinding(LinearLayout rootView, ImageView ivCover, ImageView ivMore,
            TextView tvSubtitle, ShapeTextView tvTag, TextView tvTitle) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.ivMore = ivMore;
        this.tvSubtitle = tvSubtitle;
        this.tvTag = tvTag;
        this.tvTitle = tvTitle;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ItemRecommendSongBinding bind(View rootView) {
        // Each required child view is checked in turn; the first missing one is reported.
        int id;
        missingId: {
            id = R.id.iv_cover;
            // A null result means the id is absent. A child with the id but of another type throws
            // ClassCastException at this cast instead.
            ImageView ivCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.iv_more;
            ImageView ivMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.tv_subtitle;
            TextView tvSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_tag;
            // tv_tag must be a ShapeTextView, not merely a TextView, or this cast throws.
            ShapeTextView tvTag = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTag == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast only after all five children are found; the local references become
            // the binding's fields.
            return new ItemRecommendSongBinding((LinearLayout) rootView, ivCover, ivMore,
                    tvSubtitle, tvTag, tvTitle);
        }
        // Example: if the first four lookups succeed and tv_title returns null, id equals
        // R.id.tv_title, and its resource name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ItemRecommendSongBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemRecommendSongBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so bind receives the row itself; attachToParent true requires
        // a non-null parent.
        View view = inflater.inflate(R.layout.item_recommend_song, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
