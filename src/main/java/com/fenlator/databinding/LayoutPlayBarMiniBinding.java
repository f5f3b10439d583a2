/*
 * Binds the compact play-bar layout, a LinearLayout root with a frame, four image views, two
 * circular progress indicators and a title. bind looks up eight children in a set order, storing
 * each ID in missingId before its lookup. It builds the binding only when all eight are found.
 * Otherwise the nested ifs fall through and a NullPointerException names the last ID tried. Every
 * view looked up here is kept in a field.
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

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class LayoutPlayBarMiniBinding implements ViewBinding
{
    public final LinearLayout root;
    public final FrameLayout frame;
    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final ImageView imageThree;
    public final ImageView imageFour;
    public final CircularProgressIndicator progress;
    public final CircularProgressIndicator loadingProgress;
    public final TextView titleText;

    /**
     * No checks are made here; callers that pass views directly take on the presence guarantees
     * that bind otherwise enforces.
     */
    public LayoutPlayBarMiniBinding (LinearLayout rootView, FrameLayout frame, ImageView imageOne, ImageView imageTwo, ImageView imageThree, ImageView imageFour, CircularProgressIndicator progress, CircularProgressIndicator loadingProgress, TextView titleText)
    {
        this.root = rootView;
        this.frame = frame;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.progress = progress;
        this.loadingProgress = loadingProgress;
        this.titleText = titleText;
    }

    @Override
    public final View getRoot ()
    {
        return this.root;
    }

    public static LayoutPlayBarMiniBinding bind (View view)
    {
        String resourceName;
        // ID of the view checked last, reported when it is missing
        int missingId = 2131362484;
        // Lookup order decides which name is reported. With the frame present but imageOne absent,
        // missingId holds the imageOne ID when the chain ends.
        FrameLayout frame = (FrameLayout)ViewBindings.findChildViewById(view, 2131362484);
        if (frame != null) {
            missingId = 2131362757;
            ImageView imageOne = (ImageView)ViewBindings.findChildViewById(view, 2131362757);
            if (imageOne != null) {
                missingId = 2131362781;
                ImageView imageTwo = (ImageView)ViewBindings.findChildViewById(view, 2131362781);
                if (imageTwo != null) {
                    missingId = 2131362785;
                    ImageView imageThree = (ImageView)ViewBindings.findChildViewById(view, 2131362785);
                    if (imageThree != null) {
                        missingId = 2131362789;
                        ImageView imageFour = (ImageView)ViewBindings.findChildViewById(view, 2131362789);
                        if (imageFour != null) {
                            missingId = 2131362951;
                            CircularProgressIndicator progress = (CircularProgressIndicator)ViewBindings.findChildViewById(view, 2131362951);
                            if (progress != null) {
                                missingId = 2131363321;
                                CircularProgressIndicator loadingProgress = (CircularProgressIndicator)ViewBindings.findChildViewById(view, 2131363321);
                                if (loadingProgress != null) {
                                    missingId = 2131363948;
                                    TextView titleText = (TextView)ViewBindings.findChildViewById(view, 2131363948);
                                    if (titleText != null) {
                                        // The root is cast to LinearLayout only after all eight
                                        // children are found, so a wrong root type shows up as
                                        // ClassCastException rather than a missing-view error.
                                        return new LayoutPlayBarMiniBinding((LinearLayout)view, frame, imageOne, imageTwo, imageThree, imageFour, progress, loadingProgress, titleText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only through a failed lookup, since a successful chain has already returned.
        resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static LayoutPlayBarMiniBinding inflate (LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    public static LayoutPlayBarMiniBinding inflate (LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
    {
        // The layout is inflated unattached so the new root comes back. addView then attaches it
        // when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(2131558751, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
