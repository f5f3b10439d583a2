/*
 * Holds typed references to the views of the activity_service layout and offers static factories
 * that either inflate that layout or wrap a view already inflated from it. Every factory path ends
 * in a ViewDataBinding call keyed by R.layout.activity_service, which builds the concrete binding
 * and fills these final fields through the constructor. The overloads without a component argument
 * call DataBindingUtil.getDefaultComponent and then delegate to the deprecated overloads, passing
 * a null component.
 */
package com.fenlator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlator.R;
import com.fenlator.widget.view.MenuBarView;

public abstract class ActivityServiceBinding extends ViewDataBinding {
    public final EditText serviceEdit;
    public final ImageView serviceEmoji;
    public final RecyclerView serviceEmojiList;
    public final ImageView serviceImage;
    public final TextView servicePerson;
    public final TextView serviceSubmit;
    public final RecyclerView userChat;
    public final TextView userIssue;
    public final MenuBarView userMenu;
    public final ImageView userReturn;

    /**
     * Views are matched to fields by position only, so a subclass must pass them in exactly this
     * order; with three ImageViews, two RecyclerViews and three TextViews in the list, a swapped
     * argument still compiles but fills the wrong field.
     */
    public ActivityServiceBinding(Object obj, View view, int i, EditText editText, ImageView imageView,
            RecyclerView recyclerView, ImageView imageView2, TextView textView, TextView textView2,
            RecyclerView recyclerView2, TextView textView3, MenuBarView menuBarView, ImageView imageView3) {
        super(obj, view, i);
        this.serviceEdit = editText;
        this.serviceEmoji = imageView;
        this.serviceEmojiList = recyclerView;
        this.serviceImage = imageView2;
        this.servicePerson = textView;
        this.serviceSubmit = textView2;
        this.userChat = recyclerView2;
        this.userIssue = textView3;
        this.userMenu = menuBarView;
        this.userReturn = imageView3;
    }

    public static ActivityServiceBinding inflate(LayoutInflater layoutInflater) {
        // reading the mapper forces data binding initialization
        DataBindingUtil.getDefaultComponent();
        // Delegates with a null component; the root is inflated without a parent and is not
        // attached.
        return inflate(layoutInflater, (Object) null);
    }

    @Deprecated
    public static ActivityServiceBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // With a null parent and attach false, the caller receives a detached root and must add it
        // to a hierarchy itself. The cast throws ClassCastException if the binding built for this
        // layout id is not an ActivityServiceBinding.
        return (ActivityServiceBinding) ViewDataBinding.inflateInternal(layoutInflater, (int) R.layout.activity_service, (ViewGroup) null, false, obj);
    }

    public static ActivityServiceBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // reading the mapper forces data binding initialization
        DataBindingUtil.getDefaultComponent();
        // z is forwarded unchanged; true attaches the inflated root to viewGroup.
        return inflate(layoutInflater, viewGroup, z, (Object) null);
    }

    @Deprecated
    public static ActivityServiceBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (ActivityServiceBinding) ViewDataBinding.inflateInternal(layoutInflater, (int) R.layout.activity_service, viewGroup, z, obj);
    }

    public static ActivityServiceBinding bind(View view) {
        // reading the mapper forces data binding initialization
        DataBindingUtil.getDefaultComponent();
        return bind(view, (Object) null);
    }

    @Deprecated
    public static ActivityServiceBinding bind(View view, Object obj) {
        // Wraps an existing view instead of inflating a new one; obj is passed through as the
        // binding component.
        return (ActivityServiceBinding) ViewDataBinding.bind(obj, view, (int) R.layout.activity_service);
    }
}
