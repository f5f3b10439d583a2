/*
 * Holds typed references to the thirteen views of the popup_gold_coin_buy layout, plus static
 * methods that either inflate that layout or attach to a copy that is already inflated. The
 * three-argument inflate passes through the four-argument one, and the one-argument inflate passes
 * through the (inflater, Object) one. So every inflate path ends in
 * ViewDataBinding.inflateInternal with R.layout.popup_gold_coin_buy, and bind(view) likewise ends
 * in ViewDataBinding.bind with that id. The data binding library then builds the concrete binding
 * for the layout, whose constructor hands each view to this class to be stored once in a final
 * field.
 */
package com.fenlator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.fenlator.R;
import com.fenlator.widget.view.ImageView;

public abstract class PopupGoldCoinBuyBinding extends ViewDataBinding {
    @NonNull
    public final TextView goldBalance;
    @NonNull
    public final LinearLayout goldChapter;
    @NonNull
    public final CheckBox goldChapterCheck;
    @NonNull
    public final TextView goldChapterText;
    @NonNull
    public final ImageView goldCover;
    @NonNull
    public final TextView goldHeader;
    @NonNull
    public final TextView goldMember;
    @NonNull
    public final TextView goldStatus;
    @NonNull
    public final TextView goldSubmit;
    @NonNull
    public final TextView goldTitle;
    @NonNull
    public final LinearLayout goldWhole;
    @NonNull
    public final CheckBox goldWholeCheck;
    @NonNull
    public final TextView goldWholeText;

    /**
     * Takes views the subclass has already found and cast, and passes _localFieldCount to
     * ViewDataBinding unchanged. Several parameters share the TextView type, so a call with two of
     * them swapped still compiles but wires the wrong views; the argument order in the subclass
     * must match this list.
     */
    public PopupGoldCoinBuyBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView goldBalance, LinearLayout goldChapter, CheckBox goldChapterCheck,
        TextView goldChapterText, ImageView goldCover, TextView goldHeader, TextView goldMember,
        TextView goldStatus, TextView goldSubmit, TextView goldTitle, LinearLayout goldWhole,
        CheckBox goldWholeCheck, TextView goldWholeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.goldBalance = goldBalance;
        this.goldChapter = goldChapter;
        this.goldChapterCheck = goldChapterCheck;
        this.goldChapterText = goldChapterText;
        this.goldCover = goldCover;
        this.goldHeader = goldHeader;
        this.goldMember = goldMember;
        this.goldStatus = goldStatus;
        this.goldSubmit = goldSubmit;
        this.goldTitle = goldTitle;
        this.goldWhole = goldWhole;
        this.goldWholeCheck = goldWholeCheck;
        this.goldWholeText = goldWholeText;
    }

    /**
     * Inflates under root and attaches to it only when attachToRoot is true, delegating with a
     * null binding component.
     */
    @NonNull
    public static PopupGoldCoinBuyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // the read triggers static initialisation of DataBindingUtil
        DataBindingUtil.getDefaultComponent();
        // A null fourth argument selects the four-argument overload, the only one with both a root
        // and a component.
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Inflates with no parent and no attachment, so the caller must add getRoot() to a container
     * itself.
     */
    @NonNull
    public static PopupGoldCoinBuyBinding inflate(@NonNull LayoutInflater inflater) {
        // the read triggers static initialisation of DataBindingUtil
        DataBindingUtil.getDefaultComponent();
        // With one null argument this resolves to the (LayoutInflater, Object) overload, the only
        // two-parameter one, which fixes root to null and attachToRoot to false.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static PopupGoldCoinBuyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout by id and returns the binding built for it, typed
        // here by inference as this class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.popup_gold_coin_buy, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static PopupGoldCoinBuyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Behaves like the four-argument form called with root null and attachToRoot false.
        return ViewDataBinding.<PopupGoldCoinBuyBinding>inflateInternal(inflater, R.layout.popup_gold_coin_buy, null, false, component);
    }

    /**
     * Wraps a view that already holds this layout instead of inflating a new tree.
     */
    public static PopupGoldCoinBuyBinding bind(@NonNull View view) {
        // the read triggers static initialisation of DataBindingUtil
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static PopupGoldCoinBuyBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind resolves the binding from the layout id, and the cast fixes the
        // result to this type.
        return (PopupGoldCoinBuyBinding)bind(component, view, R.layout.popup_gold_coin_buy);
    }
}
