/*
 * Binds a LinearLayout invite dialog holding three TextViews and two Buttons, and keeps all five.
 * Each view is stored twice, under a numbered name and under an invite name, and both names point
 * to the same object. bind finds the three texts and then the two buttons, and throws at the first
 * one missing.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class DialogCustomerServiceInviteV3Binding implements ViewBinding {
    public final LinearLayout rootLayout;

    /**
     * button1 and inviteOpen are the same Button, as are button2 and inviteNotNow.
     */
    public final Button button1;

    public final Button button2;

    public final TextView textView1;

    public final TextView textView2;

    public final TextView textView3;

    /** The names the invite popup reads: close, title and message, then the open and not-now buttons. */
    public final TextView inviteClose;

    public final TextView inviteTitle;

    public final TextView inviteMessage;

    public final Button inviteOpen;

    public final Button inviteNotNow;

    /**
     * Takes the texts before the buttons, unlike the field declarations; an argument stored here
     * becomes both of its names.
     */
    public DialogCustomerServiceInviteV3Binding(LinearLayout rootLayout, TextView textView1,
            TextView textView2, TextView textView3, Button button1, Button button2) {
        this.rootLayout = rootLayout;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.button1 = button1;
        this.button2 = button2;
        // Setting a listener or text through inviteClose affects textView1, since the two fields
        // share one view.
        this.inviteClose = textView1;
        this.inviteTitle = textView2;
        this.inviteMessage = textView3;
        this.inviteOpen = button1;
        this.inviteNotNow = button2;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    public static DialogCustomerServiceInviteV3Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogCustomerServiceInviteV3Binding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558564, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a LinearLayout holding all five children; a missing one stops the lookups
     * at that point.
     */
    public static DialogCustomerServiceInviteV3Binding bind(View rootView) {
        int id;
        // Leaves the block with the ID of the first required view that is missing.
        missingId: {
            id = 2131362147;
            TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            id = 2131362707;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = 2131362708;
            TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            // Button lookups come after the three texts, so a layout lacking both a text and a
            // button reports the text's ID.
            id = 2131363313;
            Button button1 = (Button) ViewBindings.findChildViewById(rootView, id);
            if (button1 == null) {
                break missingId;
            }

            id = 2131363509;
            Button button2 = (Button) ViewBindings.findChildViewById(rootView, id);
            if (button2 == null) {
                break missingId;
            }

            // The argument order matches the constructor: the three texts, then open and not-now.
            return new DialogCustomerServiceInviteV3Binding((LinearLayout) rootView, textView1,
                    textView2, textView3, button1, button2);
        }
        // Reached only by a break, with id set to the child that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
