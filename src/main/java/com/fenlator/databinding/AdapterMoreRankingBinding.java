/*
 * Declares the nine view fields of a ranking item layout plus static helpers that inflate the
 * layout or wrap a view already inflated from it. All six helpers reach the data binding library
 * with one shared layout id, so inflate and bind refer to the same layout. The concrete binding
 * passes in the views.
 */
package com.fenlator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fenlator.widget.view.ImageView;

public abstract class AdapterMoreRankingBinding extends ViewDataBinding {
    public final TextView moreCollectNum;
    public final ImageView moreCover;
    public final LinearLayout moreInfo;
    public final TextView morePlayNum;
    /**
     * Unlike moreCover, this uses the platform ImageView rather than the project's ImageView, so
     * the two cannot be swapped in the constructor.
     */
    public final android.widget.ImageView moreSerial;
    public final TextView moreSerialText;
    public final TextView moreSynopsis;
    public final TextView moreTitle;
    public final TextView moreUpdate;
    /**
     * Each parameter is stored once into a final field; callers must keep this order, since most
     * parameters share the TextView type.
     */
    public AdapterMoreRankingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView moreCollectNum, ImageView moreCover, LinearLayout moreInfo, TextView morePlayNum
        , android.widget.ImageView moreSerial, TextView moreSerialText, TextView moreSynopsis, TextView moreTitle
        , TextView moreUpdate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.moreCollectNum = moreCollectNum;
        this.moreCover = moreCover;
        this.moreInfo = moreInfo;
        this.morePlayNum = morePlayNum;
        this.moreSerial = moreSerial;
        this.moreSerialText = moreSerialText;
        this.moreSynopsis = moreSynopsis;
        this.moreTitle = moreTitle;
        this.moreUpdate = moreUpdate;
    }
    public static AdapterMoreRankingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    public static AdapterMoreRankingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Changing this id requires changing it in the other inflate overload and in bind as well.
        return ViewDataBinding.inflateInternal(inflater, 2131558505, root, attachToRoot, component);
    }
    public static AdapterMoreRankingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null);
    }
    @Deprecated
    public static AdapterMoreRankingBinding inflate(LayoutInflater inflater, Object component) {
        // Passes no parent and does not attach, so the caller adds the returned root itself.
        return ViewDataBinding.inflateInternal(inflater, 2131558505, null, false, component);
    }
    public static AdapterMoreRankingBinding bind(View view) {
        return bind(view, null);
    }
    @Deprecated
    public static AdapterMoreRankingBinding bind(View view, Object component) {
        return (AdapterMoreRankingBinding) bind(component, view, 2131558505);
    }

}
