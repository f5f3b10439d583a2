/*
 * Inflates a variant playback-control layout with a LinearLayout root and checks that twelve views
 * exist under it, throwing on the first absent one in a fixed order. The returned binding exposes
 * only the root.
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
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ActivityPlayingControlFeedBinding implements ViewBinding {
    /**
     * The only view the binding keeps; getRoot returns it.
     */
    public final LinearLayout rootView;

    public ActivityPlayingControlFeedBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ActivityPlayingControlFeedBinding inflate(LayoutInflater inflater) {
        // Equivalent to passing no parent and no attachment.
        return inflate(inflater, null, false);
    }

    public static ActivityPlayingControlFeedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached and attached below; the parent, if any, supplies the layout
        // parameters, and a true flag needs a non-null parent.
        View root = inflater.inflate(2131558472, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityPlayingControlFeedBinding bind(View rootView) {
        // Stops at the first required view that is missing and reports its id.
        int id;
        missingId: {
            // Shares this first id with ActivityPlayingControlBinding, so the same frame-layout id
            // is required in both layouts.
            id = 2131362484;
            android.widget.FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = 2131362777;
            ImageView mediaIvNext = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (mediaIvNext == null) {
                break missingId;
            }

            id = 2131362781;
            ImageView mediaIvStar = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (mediaIvStar == null) {
                break missingId;
            }

            id = 2131362785;
            ImageView mediaIvStatusList = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (mediaIvStatusList == null) {
                break missingId;
            }

            id = 2131362789;
            ImageView mediaIvStatusLyric = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (mediaIvStatusLyric == null) {
                break missingId;
            }

            id = 2131362791;
            ImageView mediaIvVolume = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (mediaIvVolume == null) {
                break missingId;
            }

            id = 2131362917;
            // A view of another class with this id throws ClassCastException.
            LinearLayout rcLyric2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (rcLyric2 == null) {
                break missingId;
            }

            id = 2131362951;
            CircularProgressIndicator startPlaying = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
            if (startPlaying == null) {
                break missingId;
            }

            id = 2131363476;
            // Read as a plain SeekBar, so any SeekBar subclass, including TrialSeekBar, passes the
            // cast.
            SeekBar trialSeekBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
            if (trialSeekBar == null) {
                break missingId;
            }

            id = 2131363846;
            // Uses a different id from tvCurrent in ActivityPlayingControlBinding.
            android.widget.TextView tvCurrent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCurrent == null) {
                break missingId;
            }

            id = 2131363856;
            android.widget.TextView tvTotal = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTotal == null) {
                break missingId;
            }

            id = 2131363951;
            // This is the last check; if this view and an earlier one are both missing, the
            // earlier id is reported.
            android.widget.TextView userCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (userCount == null) {
                break missingId;
            }

            // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
            return new ActivityPlayingControlFeedBinding((LinearLayout) rootView);
        }
        // Builds a package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // For example, a missing star icon yields the message prefix followed by that id's
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
