/*
 * Checks that the drama episode list layout has its three required children and wraps the
 * LinearLayout root. bind tests a ShapeLinearLayout, a RecyclerView and a TextView in that order,
 * throwing on the first absent one. It keeps none of them, so getRoot is the only way into the
 * tree. The inflate overloads build the tree and end in bind.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlator.R;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class FragmentDramaEpisodeListBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    public FragmentDramaEpisodeListBinding(@NonNull LinearLayout linearLayout) {
        this.root = linearLayout;
    }

    @NonNull
    public static FragmentDramaEpisodeListBinding bind(@NonNull View view) {
        // missingId moves ahead of each lookup. For example, with the first two children present
        // and the text view missing, the exception names 2131363933.
        int missingId = 2131362915;
        if (((ShapeLinearLayout) ViewBindings.findChildViewById(view, 2131362915)) != null) {
            missingId = 2131363407;
            if (((RecyclerView) ViewBindings.findChildViewById(view, 2131363407)) != null) {
                missingId = 2131363933;
                if (((TextView) ViewBindings.findChildViewById(view, 2131363933)) != null) {
                    // The root is cast only after the three checks pass. A root other than a
                    // LinearLayout throws ClassCastException here.
                    return new FragmentDramaEpisodeListBinding((LinearLayout) view);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static FragmentDramaEpisodeListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * A non-null viewGroup is required when attachToParent is true, since addView is called on it
     * directly.
     */
    @NonNull
    public static FragmentDramaEpisodeListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fragment_drama_episode_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
