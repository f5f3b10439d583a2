/*
 * Inflates the notice-detail layout and checks that eight views exist beneath its root before
 * wrapping the root, which must be a ConstraintLayout, in a binding. bind walks the ids in a fixed
 * order and throws on the first one that is absent, and the returned binding exposes only the
 * root.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.coorchice.library.SuperTextView;

public final class ActivityNoticeDetailBinding implements ViewBinding {
    /**
     * This is the only view the binding keeps, and getRoot returns it.
     */
    public final ConstraintLayout rootView;

    public ActivityNoticeDetailBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ActivityNoticeDetailBinding inflate(LayoutInflater inflater) {
        // Passes a null parent with attach set to false, so the root gets no layout parameters
        // from a parent and is never added to one.
        return inflate(inflater, null, false);
    }

    public static ActivityNoticeDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and adds the view itself below; when a parent is
        // given, it still supplies the layout parameters. Passing attachToParent true with a null
        // parent fails at addView.
        View root = inflater.inflate(2131558469, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityNoticeDetailBinding bind(View rootView) {
        // Stops at the first required view that is missing and reports its id.
        int id;
        // Each break leaves id at the value that failed, so the code after the block knows which
        // view to report.
        missingId: {
            id = 2131362736;
            com.coorchice.library.SuperTextView imgContent = (SuperTextView) ViewBindings.findChildViewById(rootView, id);
            if (imgContent == null) {
                break missingId;
            }

            id = 2131362738;
            android.widget.TextView main = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (main == null) {
                break missingId;
            }

            id = 2131362811;
            android.widget.ImageView multi1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (multi1 == null) {
                break missingId;
            }

            id = 2131363793;
            androidx.appcompat.widget.Toolbar simpleToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (simpleToolbar == null) {
                break missingId;
            }

            id = 2131364015;
            android.widget.TextView time = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = 2131364095;
            android.widget.TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = 2131364152;
            androidx.constraintlayout.widget.ConstraintLayout titleContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (titleContainer == null) {
                break missingId;
            }

            id = 2131364221;
            android.webkit.WebView web = (WebView) ViewBindings.findChildViewById(rootView, id);
            if (web == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new ActivityNoticeDetailBinding((ConstraintLayout) rootView);
        }
        // Turns the numeric id into its package:type/entry resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
