/*
 * Binds the play-bar layout, whose LinearLayout root holds a frame, four image views, two circular
 * progress indicators, a ConstraintLayout and a title. bind checks twelve child IDs one after
 * another, storing each ID in missingId before its lookup. A null result drops out of the nested
 * ifs, and the exception names the ID that failed. Three of the looked-up views must exist but are
 * not kept in fields. inflate loads the layout resource without attaching, attaches it by hand if
 * asked, then runs bind.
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

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.hjq.shape.layout.ShapeFrameLayout;

public final class LayoutPlayBarBinding implements ViewBinding
{
    public final LinearLayout root;
    public final FrameLayout frame;
    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final ImageView imageThree;
    public final ImageView imageFour;
    /**
     * progress and loadingProgress are bound from two different IDs, with progress looked up
     * earlier in bind, so the two fields are separate views.
     */
    public final CircularProgressIndicator progress;
    public final ConstraintLayout controls;
    public final CircularProgressIndicator loadingProgress;
    public final TextView titleText;

    /**
     * The constructor stores the references exactly as given and checks nothing; bind is the path
     * that guarantees each one was found.
     */
    public LayoutPlayBarBinding (LinearLayout rootView, FrameLayout frame, ImageView imageOne, ImageView imageTwo, ImageView imageThree, ImageView imageFour, CircularProgressIndicator progress, ConstraintLayout controls, CircularProgressIndicator loadingProgress, TextView titleText)
    {
        this.root = rootView;
        this.frame = frame;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.progress = progress;
        this.controls = controls;
        this.loadingProgress = loadingProgress;
        this.titleText = titleText;
    }

    @Override
    public final View getRoot ()
    {
        return this.root;
    }

    public static LayoutPlayBarBinding bind (View view)
    {
        String resourceName;
        // ID of the view checked last, reported when it is missing
        int missingId = 2131362261;
        // This ShapeFrameLayout is the first required child. Finding it only lets bind continue,
        // as the binding keeps no reference to it.
        ShapeFrameLayout imageFrame = (ShapeFrameLayout)ViewBindings.findChildViewById(view, 2131362261);
        if (imageFrame != null) {
            missingId = 2131362484;
            FrameLayout frame = (FrameLayout)ViewBindings.findChildViewById(view, 2131362484);
            if (frame != null) {
                missingId = 2131362757;
                ImageView imageOne = (ImageView)ViewBindings.findChildViewById(view, 2131362757);
                if (imageOne != null) {
                    missingId = 2131362781;
                    ImageView imageTwo = (ImageView)ViewBindings.findChildViewById(view, 2131362781);
                    if (imageTwo != null) {
                        missingId = 2131362782;
                        // Like imageFrame and titleBg, this view is required for success but only
                        // checked for presence.
                        ImageView imageTwoBg = (ImageView)ViewBindings.findChildViewById(view, 2131362782);
                        if (imageTwoBg != null) {
                            missingId = 2131362785;
                            ImageView imageThree = (ImageView)ViewBindings.findChildViewById(view, 2131362785);
                            if (imageThree != null) {
                                missingId = 2131362789;
                                ImageView imageFour = (ImageView)ViewBindings.findChildViewById(view, 2131362789);
                                if (imageFour != null) {
                                    missingId = 2131362951;
                                    CircularProgressIndicator progress = (CircularProgressIndicator)ViewBindings.findChildViewById(view, 2131362951);
                                    if (progress != null) {
                                        missingId = 2131363297;
                                        ConstraintLayout controls = (ConstraintLayout)ViewBindings.findChildViewById(view, 2131363297);
                                        if (controls != null) {
                                            missingId = 2131363321;
                                            CircularProgressIndicator loadingProgress = (CircularProgressIndicator)ViewBindings.findChildViewById(view, 2131363321);

                                            if (loadingProgress != null) {
                                                // Example: if every view up to loadingProgress
                                                // exists but titleBg is absent, missingId was set to
                                                // the titleBg ID just before the lookup, so the
                                                // fall-through reports that name.
                                                missingId = 2131363863;
                                                TextView titleBg = (TextView)ViewBindings.findChildViewById(view, 2131363863);
                                                if (titleBg != null) {
                                                    missingId = 2131363948;
                                                    TextView titleText = (TextView)ViewBindings.findChildViewById(view, 2131363948);
                                                    if (titleText != null) {
                                                        // The root is cast to LinearLayout only here, once
                                                        // every lookup has succeeded. A root of another type
                                                        // then throws ClassCastException instead of the
                                                        // missing-view error.
                                                        return new LayoutPlayBarBinding((LinearLayout)view, frame, imageOne, imageTwo, imageThree, imageFour, progress, controls, loadingProgress, titleText);
                                                    }
                                                }

                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached whenever any lookup returned null. missingId still holds the ID of the lookup
        // that failed, because the assignments after it never ran.
        resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static LayoutPlayBarBinding inflate (LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    public static LayoutPlayBarBinding inflate (LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
    {
        // inflate is called with attachToRoot false so it returns the new layout root rather than
        // the parent. A given parent still supplies layout parameters, and addView attaches the
        // root afterwards, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(2131558750, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
