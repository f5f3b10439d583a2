/*
 * Binds the play-all layout by walking the required child IDs in a fixed order and returning typed
 * references to them. Before each lookup the code stores that lookup's ID in missingId. When any
 * lookup returns null, control falls out of the nested ifs and the exception reports the ID last
 * recorded. The root view is cast to ShapeLinearLayout and stored in both root and shapeLayout.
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

import com.hjq.shape.layout.ShapeLinearLayout;

public final class LayoutPlayAllBinding implements ViewBinding
{
    public final ShapeLinearLayout root;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final LinearLayout container;
    public final ShapeLinearLayout shapeLayout;
    public final TextView titleText;
    public final TextView subtitleText;

    public LayoutPlayAllBinding (ShapeLinearLayout rootView, ImageView firstImage, ImageView secondImage, LinearLayout container, ShapeLinearLayout shapeLayout, TextView titleText, TextView subtitleText)
    {
        this.root = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.container = container;
        this.shapeLayout = shapeLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public final View getRoot ()
    {
        return this.root;
    }

    public static LayoutPlayAllBinding bind (View view)
    {
        String resourceName;
        // ID of the view checked last, reported when it is missing
        int missingId = 2131362754;
        // Lookups run in this order. For example, if firstImage and secondImage are found but the
        // container is not, missingId still holds the container ID when the chain falls through,
        // and that name is reported.
        ImageView firstImage = (ImageView)ViewBindings.findChildViewById(view, 2131362754);
        if (firstImage != null) {
            missingId = 2131362762;
            ImageView secondImage = (ImageView)ViewBindings.findChildViewById(view, 2131362762);
            if (secondImage != null) {
                missingId = 2131362915;
                LinearLayout container = (LinearLayout)ViewBindings.findChildViewById(view, 2131362915);
                if (container != null) {
                    // The root is cast here, after the first three children are found, so a root
                    // of another type fails with ClassCastException only once those children
                    // exist.
                    ShapeLinearLayout shapeLayout = (ShapeLinearLayout)view;
                    missingId = 2131363869;
                    TextView titleText = (TextView)ViewBindings.findChildViewById(view, 2131363869);
                    if (titleText != null) {
                        missingId = 2131363903;
                        // This view must be present for bind to succeed, but only its presence is
                        // checked and no field keeps it.
                        if (ViewBindings.findChildViewById(view, 2131363903) != null) {
                            missingId = 2131363934;
                            TextView subtitleText = (TextView)ViewBindings.findChildViewById(view, 2131363934);
                            if (subtitleText != null) {
                                // The same root object is passed for both root and shapeLayout, so
                                // the two fields refer to one view.
                                return new LayoutPlayAllBinding(shapeLayout, firstImage, secondImage, container,shapeLayout, titleText, subtitleText);
                            }
                        }
                    }
                }
            }
        }

        // getResourceName turns the recorded numeric ID into its resource name for the exception
        // message.
        resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static LayoutPlayAllBinding inflate (LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    public static LayoutPlayAllBinding inflate (LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
    {
        View root = inflater.inflate(2131558749, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
