/*
 * Binds a quick-enjoy item whose root is a LinearLayout. bind confirms eighteen required children
 * in a fixed order, among them a HorizontalScrollView and a RecyclerView. It aborts at the first
 * absent id and reports that id's resource name. None of the children are stored; only the root is
 * kept. Both inflate overloads end in bind, so inflated items pass the same eighteen checks.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlator.R;

public final class ItemQuickEnjoyBinding implements ViewBinding {
    public final LinearLayout rootView;

    public ItemQuickEnjoyBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ItemQuickEnjoyBinding bind(View rootView) {
        // Each required child view is checked in turn; the first missing one is reported.
        int id;
        // Every break leaves this labelled block with id holding the lookup that failed; only a
        // pass through all eighteen reaches the return.
        missingId: {
            id = 2131361919;
            // Each lookup casts to the type its id must have. A child with the id but of another
            // type throws ClassCastException instead of the missing-view error.
            LinearLayout authorContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (authorContainer == null) {
                break missingId;
            }

            id = 2131362076;
            // The three ImageView checks in a row differ only in id; each must be present on its
            // own.
            ImageView avatar1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatar1 == null) {
                break missingId;
            }

            id = 2131362079;
            ImageView avatar2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatar2 == null) {
                break missingId;
            }

            id = 2131362082;
            ImageView avatar3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatar3 == null) {
                break missingId;
            }

            id = 2131362086;
            TextView author1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (author1 == null) {
                break missingId;
            }

            id = 2131362087;
            TextView author2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (author2 == null) {
                break missingId;
            }

            id = 2131362237;
            LinearLayout chuangzuoContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (chuangzuoContainer == null) {
                break missingId;
            }

            id = 2131362262;
            FrameLayout content = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = 2131362649;
            // This id must resolve to a HorizontalScrollView; a RecyclerView or other view with
            // the same id fails the cast.
            HorizontalScrollView customNestedRecycler = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
            if (customNestedRecycler == null) {
                break missingId;
            }

            id = 2131362859;
            LinearLayout customizeContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (customizeContainer == null) {
                break missingId;
            }

            id = 2131362873;
            LinearLayout llDescription = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llDescription == null) {
                break missingId;
            }

            id = 2131363027;
            // Only the presence and type of the RecyclerView are checked here; nothing is
            // configured on it.
            RecyclerView nestedRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (nestedRecycler == null) {
                break missingId;
            }

            id = 2131364025;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = 2131364028;
            TextView tvCreator = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCreator == null) {
                break missingId;
            }

            id = 2131364056;
            TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = 2131364065;
            // This is a separate required id from the one checked just before; both must exist
            // even when only one is displayed.
            TextView tvDescriptionOverride = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDescriptionOverride == null) {
                break missingId;
            }

            id = 2131364081;
            TextView tvSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = 2131364095;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups returned non-null; the root cast comes last,
            // so a wrong root type is reported after the child checks.
            return new ItemQuickEnjoyBinding((LinearLayout) rootView);
        }
        // Example: if every lookup up to the RecyclerView succeeds and that one returns null, id
        // still holds the RecyclerView's lookup value, so its resource name appears in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ItemQuickEnjoyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemQuickEnjoyBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attach is false so bind receives the item rather than the parent; adding it manually
        // needs a non-null parent when attachToParent is true.
        View view = inflater.inflate(R.layout.item_quick_enjoy, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
