/*
 * Declares the two text view fields of a seeking item layout and static helpers that inflate that
 * layout or bind an already inflated view, all through one shared layout id.
 */
package com.fenlator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AdapterSeekingListBinding extends ViewDataBinding {
    public final TextView seekingTag;
    public final TextView seekingTitle;
    /**
     * Both parameters have the same type, so passing them in swapped order compiles but exchanges
     * the fields.
     */
    public AdapterSeekingListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView seekingTag, TextView seekingTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.seekingTag = seekingTag;
        this.seekingTitle = seekingTitle;
    }
    public static AdapterSeekingListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Forwards a null component.
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    public static AdapterSeekingListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, 2131558506, root, attachToRoot, component);
    }
    public static AdapterSeekingListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null);
    }
    @Deprecated
    public static AdapterSeekingListBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and without attaching.
        return ViewDataBinding.inflateInternal(inflater, 2131558506, null, false, component);
    }
    public static AdapterSeekingListBinding bind(View view) {
        return bind(view, null);
    }
    @Deprecated
    public static AdapterSeekingListBinding bind(View view, Object component) {
        // The result is cast, so a view bound to a different binding class throws
        // ClassCastException.
        return (AdapterSeekingListBinding) bind(component, view, 2131558506);
    }

}
