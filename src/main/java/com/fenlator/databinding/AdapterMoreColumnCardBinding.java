/*
 * Declares the view fields of a card layout and the static entry points that inflate that layout
 * or attach to a view already inflated from it. Every inflate and bind overload funnels into the
 * data binding library with the same layout id. The matching concrete binding supplies the views
 * through the constructor. The deprecated overloads take an extra binding component; the others
 * forward null for it.
 */
package com.fenlator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlator.widget.view.ImageView;
import com.google.android.material.card.MaterialCardView;

public abstract class AdapterMoreColumnCardBinding extends ViewDataBinding {
    public final TextView businessTypeTag;
    public final ImageView coverImage;
    public final TextView listCollectNum;
    public final MaterialCardView listMain;
    public final TextView listPlayNum;
    public final TextView maxTitle;
    public final TextView minTitle;
    public final RecyclerView scrollTag;
    public final TextView updateStatus;
    /**
     * Fields are final and set only here; several parameters share the TextView type, so swapping
     * two of them compiles but points a field at the wrong view.
     */
    public AdapterMoreColumnCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView businessTypeTag, ImageView coverImage, TextView listCollectNum, MaterialCardView listMain
        , TextView listPlayNum, TextView maxTitle, TextView minTitle, RecyclerView scrollTag
        , TextView updateStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.businessTypeTag = businessTypeTag;
        this.coverImage = coverImage;
        this.listCollectNum = listCollectNum;
        this.listMain = listMain;
        this.listPlayNum = listPlayNum;
        this.maxTitle = maxTitle;
        this.minTitle = minTitle;
        this.scrollTag = scrollTag;
        this.updateStatus = updateStatus;
    }
    public static AdapterMoreColumnCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // A non-null root supplies layout params even when attachToRoot is false; when it is true
        // the new view is also added to root.
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    public static AdapterMoreColumnCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, 2131558504, root, attachToRoot, component);
    }
    public static AdapterMoreColumnCardBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null);
    }
    @Deprecated
    public static AdapterMoreColumnCardBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.inflateInternal(inflater, 2131558504, null, false, component);
    }
    public static AdapterMoreColumnCardBinding bind(View view) {
        return bind(view, null);
    }
    @Deprecated
    public static AdapterMoreColumnCardBinding bind(View view, Object component) {
        // The view must be the root of this layout; the result is cast, so a binding of another
        // class would throw ClassCastException.
        return (AdapterMoreColumnCardBinding) bind(component, view, 2131558504);
    }

}
