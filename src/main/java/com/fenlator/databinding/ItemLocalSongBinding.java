/*
 * Holds the views of one inflated row: a root LinearLayout with an image and two text views. The
 * inflate overloads create the row and pass it to bind. bind looks up each child by ID and fails
 * on the first one that is absent. Otherwise it builds the binding through the constructor, so
 * callers read the views from its fields.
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

public final class ItemLocalSongBinding implements ViewBinding {
    public final ImageView imageView;
    public final LinearLayout rootLayout;
    public final TextView titleText;
    public final TextView durationText;

    public ItemLocalSongBinding(LinearLayout linearLayoutLL, ImageView imageView, TextView titleTextTV, TextView durationTextTV) {
        this.rootLayout = linearLayoutLL;
        this.imageView = imageView;
        this.titleText = titleTextTV;
        this.durationText = durationTextTV;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    public static ItemLocalSongBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false even when attachToParent is true, then adds the view
     * itself. The parent still supplies layout params during inflation. A true attachToParent with
     * a null viewGroup fails at addView with NullPointerException.
     */
    public static ItemLocalSongBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        View viewInflate = inflater.inflate(2131558693, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    public static ItemLocalSongBinding bind(View rootView) {
        // i always holds the ID being looked up, so the exception below names the missing view.
        // For example, if the image is found but the title lookup returns null, i holds the title
        // ID.
        int i = 2131362778;
        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, 2131362778);
        if (iconImage != null) {
            i = 2131363836;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, 2131363836);
            if (titleText != null) {
                i = 2131363948;
                TextView durationText = (TextView) ViewBindings.findChildViewById(rootView, 2131363948);
                if (durationText != null) {
                    return new ItemLocalSongBinding((LinearLayout) rootView, iconImage, titleText, durationText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
