/*
 * Inflates or wraps fragment_mine_local, a LinearLayout-rooted layout, and refuses to produce a
 * binding unless six views are present under their ids. Inflation always ends in bind. bind tries
 * the ids in sequence and stops at the first one that is absent. It then throws a
 * NullPointerException built from that id's resource name, and the binding keeps only the root.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlator.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentMineLocalBinding implements ViewBinding {
    /**
     * Root view exposed directly and through getRoot.
     */
    public final LinearLayout rootView;

    public FragmentMineLocalBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }


    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentMineLocalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. Otherwise parent.addView runs before
     * bind, so an exception from bind leaves root inside parent.
     */
    public static FragmentMineLocalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_mine_local, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks run switchButton, pb, vEdit, vHistory, vLocalRead, vTabLayout; only the first failure
     * is reported.
     */
    public static FragmentMineLocalBinding bind(View rootView) {
        int id;
        missingId:
        {
            // A view under this id must be an android.widget.Switch or a subclass of it; any other
            // class throws ClassCastException at this assignment.
            id = R.id.switchButton;
            Switch switchButton = ViewBindings.findChildViewById(rootView, id);
            if (switchButton == null) {
                break missingId;
            }

            id = R.id.pb;
            ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
            if (pb == null) {
                break missingId;
            }

            id = R.id.vEdit;
            LinearLayout vEdit = ViewBindings.findChildViewById(rootView, id);
            if (vEdit == null) {
                break missingId;
            }

            // vHistory is required to be a RecyclerView.
            id = R.id.vHistory;
            RecyclerView vHistory = ViewBindings.findChildViewById(rootView, id);
            if (vHistory == null) {
                break missingId;
            }

            // vLocalRead is looked up as a TextView, so it must be a TextView or subclass in the
            // layout.
            id = R.id.vLocalRead;
            TextView vLocalRead = ViewBindings.findChildViewById(rootView, id);
            if (vLocalRead == null) {
                break missingId;
            }

            id = R.id.vTabLayout;
            TabLayout vTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (vTabLayout == null) {
                break missingId;
            }

            // Reached only when all six views were found; the root must be a LinearLayout or the
            // cast throws.
            return new FragmentMineLocalBinding((LinearLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
