/*
 * Abstract binding for the chat media item layout, exposing its image view and frame container as
 * fields. The static bind and inflate methods end in ViewDataBinding.bind or inflateInternal with
 * the adapter_service_chat_media layout, and the library returns the concrete subclass registered
 * for that layout. The overloads without a component call getDefaultComponent first and then
 * delegate with a null component.
 */
package com.fenlator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlator.R;

public abstract class AdapterServiceChatMediaBinding extends ViewDataBinding {

    /**
     * Uses the app's own ImageView from its widget package, not android.widget.ImageView.
     */
    public final com.fenlator.widget.view.ImageView mediaImage;
    public final FrameLayout mediaMain;

    /**
     * Subclasses pass in views that have already been found; _localFieldCount is the number of
     * observable fields they track.
     */
    public AdapterServiceChatMediaBinding(Object _bindingComponent, View _root, int _localFieldCount, com.fenlator.widget.view.ImageView mediaImage, FrameLayout mediaMain) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mediaImage = mediaImage;
        this.mediaMain = mediaMain;
    }

    public static AdapterServiceChatMediaBinding bind(View view) {
        // reading the mapper makes sure DataBindingUtil is initialised
        DataBindingUtil.getDefaultComponent();
        // Passes null as the component; the deprecated overload forwards it to
        // ViewDataBinding.bind.
        return bind(view, null);
    }

    public static AdapterServiceChatMediaBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        // Delegates to the deprecated four-argument overload with a null component.
        return inflate(inflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static AdapterServiceChatMediaBinding bind(View view, Object component) {
        // The library picks the subclass by layout id, so the cast holds only for a view inflated
        // from adapter_service_chat_media.
        return (AdapterServiceChatMediaBinding) ViewDataBinding.bind(component, view, R.layout.adapter_service_chat_media);
    }

    @Deprecated
    public static AdapterServiceChatMediaBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent, Object component) {
        return (AdapterServiceChatMediaBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_service_chat_media, viewGroup, attachToParent, component);
    }

    public static AdapterServiceChatMediaBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static AdapterServiceChatMediaBinding inflate(LayoutInflater inflater, Object component) {
        // There is no parent and attachToParent is false, so the returned root is detached and
        // gets no parent-derived layout params.
        return (AdapterServiceChatMediaBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_service_chat_media, null, false, component);
    }
}
