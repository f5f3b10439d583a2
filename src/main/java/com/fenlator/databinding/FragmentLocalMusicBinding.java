/*
 * View binding, not data binding, for a layout whose LinearLayout root has three required
 * children: a LinearLayout, a RecyclerView and a TextView. Both inflate overloads end in bind.
 * bind looks the children up in a fixed order and stops at the first one missing. It then throws
 * with that view's resource name, so a binding is only built when all three are found.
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

public final class FragmentLocalMusicBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textView;

    public FragmentLocalMusicBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
            @NonNull RecyclerView recyclerView, @NonNull TextView textView) {
        // The binding keeps references only; it does not change the views.
        this.rootView = rootView;
        this.layout = layout;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentLocalMusicBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent with attach false, so the view comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLocalMusicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and the view is added manually below. Either
        // way the parent only supplies layout parameters during inflation.
        View root = inflater.inflate(2131558618, parent, false);
        // When attachToParent is true, the parent must be non-null, because addView is called on
        // it.
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static FragmentLocalMusicBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup searches the root's hierarchy for the id. If a view is missing, its id is
        // recorded in id for the error message and the later lookups are skipped.
        LinearLayout layout = (LinearLayout)ViewBindings.findChildViewById(rootView, 2131362232);
        if (layout == null) {
            id = 2131362232;
        } else {
            RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(rootView, 2131363407);
            if (recyclerView == null) {
                id = 2131363407;
            } else {
                TextView textView = (TextView)ViewBindings.findChildViewById(rootView, 2131363903);
                if (textView == null) {
                    id = 2131363903;
                } else {
                    // The root is cast to LinearLayout, so passing a root of any other type throws
                    // ClassCastException instead of the missing-view error.
                    return new FragmentLocalMusicBinding((LinearLayout)rootView, layout, recyclerView, textView);
                }
            }
        }
        // Converts the recorded numeric id into its resource name, so the message names the view
        // that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
