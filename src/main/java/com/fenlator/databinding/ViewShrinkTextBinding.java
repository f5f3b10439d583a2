/*
 * Data-binding base for the view_shrink_text layout, exposing three TextViews as final fields.
 * Static bind and inflate factories pass the layout id to ViewDataBinding, which creates the
 * concrete subclass, and return it cast to this type. The overloads without a component call
 * DataBindingUtil.getDefaultComponent(), ignore the value and forward null to the deprecated
 * overloads.
 */
package com.fenlator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlator.R;

public abstract class ViewShrinkTextBinding extends ViewDataBinding {
    @NonNull
    public final TextView chrinkTitle;

    @NonNull
    public final TextView shrinkClick;

    @NonNull
    public final TextView shrinkText;

    /**
     * textView becomes chrinkTitle, textView2 becomes shrinkClick and textView3 becomes
     * shrinkText; the subclass fills them from slots 1, 3 and 2.
     */
    public ViewShrinkTextBinding(Object obj, View view, int i, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, i);
        this.chrinkTitle = textView;
        this.shrinkClick = textView2;
        this.shrinkText = textView3;
    }

    @Deprecated
    public static ViewShrinkTextBinding bind(@NonNull View view, @Nullable Object obj) {
        // Binds a view already inflated from view_shrink_text; obj is the component or null.
        return (ViewShrinkTextBinding) ViewDataBinding.bind(obj, view, R.layout.view_shrink_text);
    }

    @NonNull
    @Deprecated
    public static ViewShrinkTextBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // z decides whether the new root is attached to viewGroup.
        return (ViewShrinkTextBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_shrink_text, viewGroup, z, obj);
    }

    @NonNull
    public static ViewShrinkTextBinding bind(@NonNull View view) {
        // reading the mapper makes sure DataBindingUtil is loaded before binding
        DataBindingUtil.getDefaultComponent();
        // The component read above is not used; null goes on.
        return bind(view, null);
    }

    @NonNull
    public static ViewShrinkTextBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        DataBindingUtil.getDefaultComponent();
        // Keeps the parent and attach flag and drops only the component.
        return inflate(layoutInflater, viewGroup, z, null);
    }

    @NonNull
    @Deprecated
    public static ViewShrinkTextBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // No parent, not attached; the caller places the returned root.
        return (ViewShrinkTextBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_shrink_text, null, false, obj);
    }

    @NonNull
    public static ViewShrinkTextBinding inflate(@NonNull LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        // Same as the overload above with a null component.
        return inflate(layoutInflater, null);
    }
}
