/*
 * Binds a LinearLayout dialog body that holds a ShapeEditText and a TextView, and keeps both as
 * fields next to the root. bind checks the edit field first, then the text, and throws naming the
 * first one absent; if both are missing, the edit field's ID is reported because that lookup runs
 * first.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hjq.shape.view.ShapeEditText;

public final class DialogApiDomainBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    /**
     * The same instance bind found under the first ID it checks; it is a ShapeEditText from the
     * com.hjq.shape library, not a plain EditText field type.
     */
    public final ShapeEditText domainEditText;

    public final TextView textView;

    public DialogApiDomainBinding(LinearLayout rootLayout, ShapeEditText domainEditText,
            TextView textView) {
        this.rootLayout = rootLayout;
        this.domainEditText = domainEditText;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    public static DialogApiDomainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogApiDomainBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates unattached and adds by hand, so attachToParent true with a null parent throws
        // at addView.
        View root = inflater.inflate(2131558560, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogApiDomainBinding bind(View rootView) {
        int id;
        // Leaves the block with the ID of the first required view that is missing.
        missingId: {
            id = 2131362390;
            ShapeEditText domainEditText = (ShapeEditText) ViewBindings.findChildViewById(rootView, id);
            if (domainEditText == null) {
                break missingId;
            }

            id = 2131363862;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The root is cast to LinearLayout here; another root type throws ClassCastException
            // even when both children were found.
            return new DialogApiDomainBinding((LinearLayout) rootView, domainEditText, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
