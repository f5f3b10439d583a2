/*
 * Binds a layout rooted at a ShapeLinearLayout and keeps all four of its looked-up children: two
 * ImageViews and two ShapeTextViews. bind performs the lookups and fails on the first one that is
 * absent. inflate creates the view from the layout resource and then calls bind.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public final class ItemCurrentPlaylistBinding implements ViewBinding {
    public final ShapeLinearLayout rootView;

    /**
     * Stored in lookup order: imgComic and imgStatus come from the first two lookups, mView and
     * mViewStatus from the last two.
     */
    public final ImageView imgComic;
    public final ImageView imgStatus;
    public final ShapeTextView mView;
    public final ShapeTextView mViewStatus;

    public ItemCurrentPlaylistBinding(ShapeLinearLayout shapeLinearLayout, ImageView imageView, ImageView imageView2, ShapeTextView shapeTextView, ShapeTextView shapeTextView2) {
        this.rootView = shapeLinearLayout;
        this.imgComic = imageView;
        this.imgStatus = imageView2;
        this.mView = shapeTextView;
        this.mViewStatus = shapeTextView2;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ItemCurrentPlaylistBinding bind(View view) {
        // Each child is looked up and null-checked before the next, and i names the current id.
        // For example, if both ImageViews exist but the first ShapeTextView is missing, the
        // exception names that ShapeTextView's id.
        int i = 2131362753;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362753);
        if (imageView != null) {
            i = 2131362759;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, 2131362759);
            if (imageView2 != null) {
                i = 2131363836;
                ShapeTextView shapeTextView = (ShapeTextView) ViewBindings.findChildViewById(view, 2131363836);
                if (shapeTextView != null) {
                    i = 2131363948;
                    ShapeTextView shapeTextView2 = (ShapeTextView) ViewBindings.findChildViewById(view, 2131363948);
                    if (shapeTextView2 != null) {
                        // The root is cast to ShapeLinearLayout, so a view of another type fails
                        // with a ClassCastException rather than the missing-view exception.
                        return new ItemCurrentPlaylistBinding((ShapeLinearLayout) view, imageView, imageView2, shapeTextView, shapeTextView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ItemCurrentPlaylistBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemCurrentPlaylistBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // A parent passed with z false only provides layout params. Passing z true requires a
        // non-null viewGroup, because the view is added to it afterward.
        View inflate = layoutInflater.inflate(2131558675, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
