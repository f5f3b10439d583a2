/*
 * Binds a volume layout with a LinearLayout root to its single required seek bar.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

public final class ActivityPlayingVolumeBinding implements ViewBinding {
    public final LinearLayout rootView;

    /**
     * Never null when the binding is created by bind, because bind throws if the seek bar is
     * missing.
     */
    public final SeekBar vbSeekBar;

    public ActivityPlayingVolumeBinding(LinearLayout rootView, SeekBar vbSeekBar) {
        this.rootView = rootView;
        this.vbSeekBar = vbSeekBar;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ActivityPlayingVolumeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityPlayingVolumeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added to the parent only when attachToParent is true; a null
        // parent then throws at addView.
        View root = inflater.inflate(2131558474, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityPlayingVolumeBinding bind(View rootView) {
        // Reports the id of the seek bar when it is missing.
        int id;
        missingId: {
            id = 2131363477;
            // Cast to SeekBar, so any subclass is accepted.
            SeekBar vbSeekBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
            if (vbSeekBar == null) {
                break missingId;
            }

            // Also reached from ActivityPlayingBinding.bind on the included volume view; a root
            // that is not a LinearLayout throws ClassCastException.
            return new ActivityPlayingVolumeBinding((LinearLayout) rootView, vbSeekBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException, so callers see a missing seek bar differently from a
        // wrong root type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
