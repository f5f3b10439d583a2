/*
 * Holds typed references to the fifteen views of the popup_member_buy layout, including a
 * RecyclerView, a TabLayout and a PayChannelUnit. It also provides static methods that inflate the
 * layout or bind to a view already holding it. Every inflate overload reaches
 * ViewDataBinding.inflateInternal with R.layout.popup_member_buy, the shorter ones by way of the
 * deprecated overloads with a null component. bind(view) reaches ViewDataBinding.bind with that
 * id. The concrete binding passes the located views to the constructor, which stores each once in
 * a final field.
 */
package com.fenlator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlator.R;
import com.fenlator.common.unit.PayChannelUnit;
import com.google.android.material.tabs.TabLayout;

public abstract class PopupMemberBuyBinding extends ViewDataBinding {
    @NonNull
    public final TextView memberBalance;
    @NonNull
    public final LinearLayout memberCoupon;
    @NonNull
    public final LinearLayout memberCouponInfo;
    @NonNull
    public final LinearLayout memberCouponList;
    @NonNull
    public final TextView memberCouponName;
    @NonNull
    public final TextView memberCouponPrice;
    @NonNull
    public final TextView memberCouponTimer;
    @NonNull
    public final TextView memberGoldCoin;
    @NonNull
    public final RecyclerView memberGoods;
    @NonNull
    public final PayChannelUnit memberPayChannel;
    /**
     * Filled by the subclass from slot 0 of the mapped bindings, the slot mapBindings gives the
     * root.
     */
    @NonNull
    public final LinearLayout memberPopMain;
    @NonNull
    public final TextView memberPopSubmit;
    @NonNull
    public final TextView memberReduction;
    @NonNull
    public final TabLayout memberTab;
    @NonNull
    public final TextView memberTitle;

    /**
     * Takes the fifteen views already cast by the subclass. Eight TextView and four LinearLayout
     * parameters mean a reordered call still compiles but wires the wrong views, so the subclass's
     * argument order must match this list.
     */
    public PopupMemberBuyBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView memberBalance, LinearLayout memberCoupon, LinearLayout memberCouponInfo,
        LinearLayout memberCouponList, TextView memberCouponName, TextView memberCouponPrice,
        TextView memberCouponTimer, TextView memberGoldCoin, RecyclerView memberGoods,
        PayChannelUnit memberPayChannel, LinearLayout memberPopMain, TextView memberPopSubmit,
        TextView memberReduction, TabLayout memberTab, TextView memberTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.memberBalance = memberBalance;
        this.memberCoupon = memberCoupon;
        this.memberCouponInfo = memberCouponInfo;
        this.memberCouponList = memberCouponList;
        this.memberCouponName = memberCouponName;
        this.memberCouponPrice = memberCouponPrice;
        this.memberCouponTimer = memberCouponTimer;
        this.memberGoldCoin = memberGoldCoin;
        this.memberGoods = memberGoods;
        this.memberPayChannel = memberPayChannel;
        this.memberPopMain = memberPopMain;
        this.memberPopSubmit = memberPopSubmit;
        this.memberReduction = memberReduction;
        this.memberTab = memberTab;
        this.memberTitle = memberTitle;
    }

    /**
     * Inflates under root, attaching only when attachToRoot is true, and delegates with a null
     * binding component.
     */
    @NonNull
    public static PopupMemberBuyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // the read triggers static initialisation of DataBindingUtil
        DataBindingUtil.getDefaultComponent();
        // The null fourth argument selects the four-argument overload.
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Inflates without a parent, so the caller must add getRoot() to a container.
     */
    @NonNull
    public static PopupMemberBuyBinding inflate(@NonNull LayoutInflater inflater) {
        // the read triggers static initialisation of DataBindingUtil
        DataBindingUtil.getDefaultComponent();
        // The single null resolves to the (LayoutInflater, Object) overload, the only
        // two-parameter one, which uses a null root and attachToRoot false.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static PopupMemberBuyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.popup_member_buy and returns the binding built for
        // that id.
        return ViewDataBinding.inflateInternal(inflater, R.layout.popup_member_buy, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static PopupMemberBuyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Same as the four-argument form with root null and attachToRoot false.
        return ViewDataBinding.<PopupMemberBuyBinding>inflateInternal(inflater, R.layout.popup_member_buy, null, false, component);
    }

    /**
     * Wraps a view that already holds this layout instead of inflating a new tree.
     */
    public static PopupMemberBuyBinding bind(@NonNull View view) {
        // the read triggers static initialisation of DataBindingUtil
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static PopupMemberBuyBinding bind(@NonNull View view, @Nullable Object component) {
        // The binding found for the layout id is cast to this type.
        return (PopupMemberBuyBinding)bind(component, view, R.layout.popup_member_buy);
    }
}
