/*
 * Wraps fragment_mine_station_message, a LinearLayout-rooted layout, after checking six required
 * views. The ids are the same as in the interaction message binding, minus vFiltrate. inflate
 * builds the tree and defers to bind. bind reports the first id it cannot find as a
 * NullPointerException with that id's resource name, and keeps only the root on success.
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

import androidx.recyclerview.widget.RecyclerView;

import com.fenlator.R;

public final class FragmentMineStationMessageBinding implements ViewBinding {
    /**
     * Root of the checked tree, handed back by getRoot.
     */
    public final LinearLayout rootView;

    public FragmentMineStationMessageBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }


    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentMineStationMessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null. Root is added before bind runs, so it
     * stays in parent if a check throws.
     */
    public static FragmentMineStationMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_mine_station_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup is a presence and type check below rootView; the binding keeps none of the found
     * views.
     */
    public static FragmentMineStationMessageBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.ivMessageBack;
            ImageView ivMessageBack = ViewBindings.findChildViewById(rootView, id);
            if (ivMessageBack == null) {
                break missingId;
            }

            id = R.id.llTitle;
            LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
            if (llTitle == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tvRead;
            TextView tvRead = ViewBindings.findChildViewById(rootView, id);
            if (tvRead == null) {
                break missingId;
            }

            // tvRead2 must be a RecyclerView here, so a layout that puts a TextView under this id
            // fails the cast.
            id = R.id.tvRead2;
            RecyclerView tvRead2 = ViewBindings.findChildViewById(rootView, id);
            if (tvRead2 == null) {
                break missingId;
            }

            // vRead is the last check; if every other view exists and this one does not, the
            // message names vRead.
            id = R.id.vRead;
            LinearLayout vRead = ViewBindings.findChildViewById(rootView, id);
            if (vRead == null) {
                break missingId;
            }

            // All six lookups succeeded; the root must be a LinearLayout for this cast.
            return new FragmentMineStationMessageBinding((LinearLayout) rootView);
        }
        // The resource name comes from the id of the failed lookup, so the message points at the
        // exact missing entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
