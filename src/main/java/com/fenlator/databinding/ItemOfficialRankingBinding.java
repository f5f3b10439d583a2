/*
 * Binds a ranking card whose root is a ShapeLinearLayout from an external shape library, exposing
 * two images, an info layout and two text views. bind also requires a FrameLayout child. It then
 * collects the five stored views in order and passes them, with the root, to the constructor.
 * inflate creates the card from a layout resource, optionally attaches it and always delegates to
 * bind.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hjq.shape.layout.ShapeLinearLayout;

public final class ItemOfficialRankingBinding implements ViewBinding {
    public final ShapeLinearLayout rootLayout;
    public final ImageView rankImage;
    public final ImageView coverImage;
    public final LinearLayout infoLayout;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * The two ImageView parameters come one after the other. Passing them swapped compiles and
     * silently exchanges rankImage and coverImage.
     */
    public ItemOfficialRankingBinding(ShapeLinearLayout shapeLinearLayoutSLL, ImageView rankImageIV, ImageView coverImageIV, LinearLayout infoLayoutLL, TextView titleTextTV, TextView subtitleTextTV) {
        this.rootLayout = shapeLinearLayoutSLL;
        this.rankImage = rankImageIV;
        this.coverImage = coverImageIV;
        this.infoLayout = infoLayoutLL;
        this.titleText = titleTextTV;
        this.subtitleText = subtitleTextTV;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    public static ItemOfficialRankingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemOfficialRankingBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        View viewInflate = inflater.inflate(2131558699, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    public static ItemOfficialRankingBinding bind(View rootView) {
        int i = 2131362481;
        // The FrameLayout must be present but is not kept. When it is missing, nothing else is
        // looked up and the message names its ID.
        if (((FrameLayout) ViewBindings.findChildViewById(rootView, 2131362481)) != null) {
            i = 2131362757;
            ImageView rankImage = (ImageView) ViewBindings.findChildViewById(rootView, 2131362757);
            if (rankImage != null) {
                i = 2131362785;
                ImageView coverImage = (ImageView) ViewBindings.findChildViewById(rootView, 2131362785);
                if (coverImage != null) {
                    i = 2131362921;
                    LinearLayout infoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362921);
                    if (infoLayout != null) {
                        i = 2131363898;
                        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, 2131363898);
                        if (titleText != null) {
                            i = 2131363953;
                            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, 2131363953);
                            if (subtitleText != null) {
                                // The root cast is to ShapeLinearLayout. A layout whose root is a
                                // plain LinearLayout passes every child check and still fails here
                                // with ClassCastException.
                                return new ItemOfficialRankingBinding((ShapeLinearLayout) rootView, rankImage, coverImage, infoLayout, titleText, subtitleText);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
