/*
 * Declares the abstract binding for a data binding layout, holding eleven views as public final
 * fields and providing static bind and inflate entry points. The non-deprecated forms call
 * DataBindingUtil.getDefaultComponent and then the deprecated overloads with a null component.
 * Those overloads pass this layout's resource ID to ViewDataBinding.bind or inflateInternal and
 * cast the result to this type.
 */
package com.fenlator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.fenlator.widget.view.ImageView;
import com.fenlator.widget.view.MenuBarView;

public abstract class ActivityMemberInfoBinding extends ViewDataBinding {
    public final LinearLayout infoBirthday;
    public final TextView infoBirthdayText;
    public final LinearLayout infoHeader;
    /**
     * This ImageView is the app's own widget class named in the imports, not
     * android.widget.ImageView.
     */
    public final ImageView infoHeaderSet;
    public final MenuBarView infoMenu;
    public final LinearLayout infoName;
    public final TextView infoNameText;
    public final LinearLayout infoSex;
    public final TextView infoSexText;
    public final LinearLayout infoSignature;
    public final TextView infoSignatureText;

    /**
     * The base constructor receives the component, the root and the number of observed local
     * fields. Subclasses must pass the views in exactly this parameter order, and none is checked
     * for null.
     */
    public ActivityMemberInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout infoBirthday, TextView infoBirthdayText, LinearLayout infoHeader, ImageView infoHeaderSet, MenuBarView infoMenu, LinearLayout infoName, TextView infoNameText, LinearLayout infoSex, TextView infoSexText, LinearLayout infoSignature, TextView infoSignatureText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.infoBirthday = infoBirthday;
        this.infoBirthdayText = infoBirthdayText;
        this.infoHeader = infoHeader;
        this.infoHeaderSet = infoHeaderSet;
        this.infoMenu = infoMenu;
        this.infoName = infoName;
        this.infoNameText = infoNameText;
        this.infoSex = infoSex;
        this.infoSexText = infoSexText;
        this.infoSignature = infoSignature;
        this.infoSignatureText = infoSignatureText;
    }

    public static ActivityMemberInfoBinding bind(View view) {
        // Reading the mapper makes sure the binding utility class is initialised.
        DataBindingUtil.getDefaultComponent();
        // The value returned by getDefaultComponent above is discarded, and null is passed as the
        // component.
        return ActivityMemberInfoBinding.bind(view, null);
    }

    @Deprecated
    public static ActivityMemberInfoBinding bind(View view, Object object) {
        // Binds a view that is already inflated. The library receives the component, the view and
        // this layout's resource ID, and the cast assumes the result is of this type.
        return (ActivityMemberInfoBinding) ViewDataBinding.bind(object, view, 2131558467);
    }

    public static ActivityMemberInfoBinding inflate(LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        return ActivityMemberInfoBinding.inflate(layoutInflater, null);
    }

    @Deprecated
    public static ActivityMemberInfoBinding inflate(LayoutInflater layoutInflater, Object object) {
        // With a null parent and attachment off, the root gets no layout params from a parent.
        return (ActivityMemberInfoBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558467, null, false, object);
    }

    /**
     * bl is the attach-to-parent flag, passed through unchanged.
     */
    public static ActivityMemberInfoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean bl) {
        DataBindingUtil.getDefaultComponent();
        return ActivityMemberInfoBinding.inflate(layoutInflater, viewGroup, bl, null);
    }

    @Deprecated
    public static ActivityMemberInfoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean bl, Object object) {
        // Same path as the overload above, but with the caller's parent, attach flag and
        // component.
        return (ActivityMemberInfoBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558467, viewGroup, bl, object);
    }
}
