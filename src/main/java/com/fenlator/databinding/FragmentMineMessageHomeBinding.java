/*
 * Inflates or binds fragment_mine_message_home, whose root is a ScrollView, and confirms eight
 * views by id before returning a binding. Both inflate variants pass the new tree to bind. bind
 * stops at the first id whose lookup is null and throws a NullPointerException naming it. A
 * successful bind wraps only the ScrollView root.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fenlator.R;

public final class FragmentMineMessageHomeBinding implements ViewBinding {
    /**
     * A ScrollView allows a single direct child, so every id below is found inside that child's
     * subtree.
     */
    public final ScrollView rootView;

    public FragmentMineMessageHomeBinding(ScrollView rootView) {
        this.rootView = rootView;
    }


    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * No parent means the root gets no container layout params and is not attached anywhere.
     */
    public static FragmentMineMessageHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent. The add happens before the checks, so a
     * failed bind leaves the root in parent.
     */
    public static FragmentMineMessageHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_mine_message_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks go from vInteractionMessage to vTime in the written order. Reordering them changes
     * which id a layout with several missing views reports.
     */
    public static FragmentMineMessageHomeBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.vInteractionMessage;
            LinearLayout vInteractionMessage = ViewBindings.findChildViewById(rootView, id);
            if (vInteractionMessage == null) {
                break missingId;
            }

            // vInteractionMsgCount must be a TextView; its lookup runs only after
            // vInteractionMessage was found.
            id = R.id.vInteractionMsgCount;
            TextView vInteractionMsgCount = ViewBindings.findChildViewById(rootView, id);
            if (vInteractionMsgCount == null) {
                break missingId;
            }

            id = R.id.vLikeMessage;
            LinearLayout vLikeMessage = ViewBindings.findChildViewById(rootView, id);
            if (vLikeMessage == null) {
                break missingId;
            }

            id = R.id.vMessageTime;
            TextView vMessageTime = ViewBindings.findChildViewById(rootView, id);
            if (vMessageTime == null) {
                break missingId;
            }

            id = R.id.vMessageTip;
            TextView vMessageTip = ViewBindings.findChildViewById(rootView, id);
            if (vMessageTip == null) {
                break missingId;
            }

            id = R.id.vStationMessage;
            LinearLayout vStationMessage = ViewBindings.findChildViewById(rootView, id);
            if (vStationMessage == null) {
                break missingId;
            }

            // vStationMsgCount is checked after vStationMessage, so a layout missing both reports
            // vStationMessage.
            id = R.id.vStationMsgCount;
            TextView vStationMsgCount = ViewBindings.findChildViewById(rootView, id);
            if (vStationMsgCount == null) {
                break missingId;
            }

            // vTime and vMessageTime are separate required ids, and both must resolve to
            // TextViews.
            id = R.id.vTime;
            TextView vTime = ViewBindings.findChildViewById(rootView, id);
            if (vTime == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ScrollView; any other root type throws
            // ClassCastException.
            return new FragmentMineMessageHomeBinding((ScrollView) rootView);
        }
        // getResourceName gives the full package:type/entry name for the failed id, which goes
        // into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
