/*
 * Declares the data-binding contract for a layout holding tab views, two RecyclerViews, a
 * NestedScrollView and many text views, with one click-listener variable. The view fields are
 * final and set once by the constructor from the subclass; the static bind and inflate helpers
 * resolve the layout ID through ViewDataBinding and cast the result to this type. setClick is left
 * to the subclass, while getClick reads the shared mClick field it writes.
 */
package com.fenlator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.coorchice.library.SuperTextView;

public abstract class FragmentBenefitBinding extends ViewDataBinding {

    /**
     * Written by the subclass's setClick and read back by getClick; null until a listener is set.
     */
    protected View.OnClickListener mClick;

    public final SuperTextView inviteShare;
    public final SuperTextView inviteShare1;
    public final LinearLayout llTop;
    public final LinearLayout llTopId;
    public final LinearLayout mainContainer;
    public final NestedScrollView nestScroll;
    public final RecyclerView rvBd;
    public final RecyclerView rvGz;
    public final TextView tv4;
    public final TextView tvFiveId;
    public final SuperTextView tvFiveSongId;
    public final TextView tvGz;
    public final TextView tvJiaLastOneId;
    public final TextView tvJiaOneId;
    public final TextView tvJiaTwoId;
    public final TextView tvNotOneId;
    public final TextView tvTab1;
    public final TextView tvTab2;
    public final TextView tvTenId;
    public final SuperTextView tvTenSongId;
    public final TextView tvTime;
    public final TextView tvTwoId;
    public final SuperTextView tvTwoSongId;
    public final TextView tvZeroId;
    public final LinearLayout vTab;
    public final View vTab1;
    public final View vTab2;
    public final View viewFiveId;
    public final View viewOneId;
    public final View viewTenId;

    /**
     * obj is the binding component and i the number of observable fields passed on to
     * ViewDataBinding; each view argument is stored in the field of the same name.
     */
    public FragmentBenefitBinding(Object obj, View view, int i, SuperTextView inviteShare, SuperTextView inviteShare1, LinearLayout llTop, LinearLayout llTopId, LinearLayout mainContainer, NestedScrollView nestScroll, RecyclerView rvBd, RecyclerView rvGz, TextView tv4, TextView tvFiveId, SuperTextView tvFiveSongId, TextView tvGz, TextView tvJiaLastOneId, TextView tvJiaOneId, TextView tvJiaTwoId, TextView tvNotOneId, TextView tvTab1, TextView tvTab2, TextView tvTenId, SuperTextView tvTenSongId, TextView tvTime, TextView tvTwoId, SuperTextView tvTwoSongId, TextView tvZeroId, LinearLayout vTab, View vTab1, View vTab2, View viewFiveId, View viewOneId, View viewTenId) {
        super(obj, view, i);
        this.inviteShare = inviteShare;
        this.inviteShare1 = inviteShare1;
        this.llTop = llTop;
        this.llTopId = llTopId;
        this.mainContainer = mainContainer;
        this.nestScroll = nestScroll;
        this.rvBd = rvBd;
        this.rvGz = rvGz;
        this.tv4 = tv4;
        this.tvFiveId = tvFiveId;
        this.tvFiveSongId = tvFiveSongId;
        this.tvGz = tvGz;
        this.tvJiaLastOneId = tvJiaLastOneId;
        this.tvJiaOneId = tvJiaOneId;
        this.tvJiaTwoId = tvJiaTwoId;
        this.tvNotOneId = tvNotOneId;
        this.tvTab1 = tvTab1;
        this.tvTab2 = tvTab2;
        this.tvTenId = tvTenId;
        this.tvTenSongId = tvTenSongId;
        this.tvTime = tvTime;
        this.tvTwoId = tvTwoId;
        this.tvTwoSongId = tvTwoSongId;
        this.tvZeroId = tvZeroId;
        this.vTab = vTab;
        this.vTab1 = vTab1;
        this.vTab2 = vTab2;
        this.viewFiveId = viewFiveId;
        this.viewOneId = viewOneId;
        this.viewTenId = viewTenId;
    }

    public View.OnClickListener getClick() {
        return this.mClick;
    }

    public static FragmentBenefitBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        // Delegates to the two-argument bind with a null component.
        return bind(view, null);
    }

    public static FragmentBenefitBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, container, attachToParent, null);
    }

    public static FragmentBenefitBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static FragmentBenefitBinding bind(View view, Object obj) {
        // ViewDataBinding.bind maps the root and layout ID to a binding object; the cast assumes
        // the layout maps to this class, and any other result throws ClassCastException.
        return (FragmentBenefitBinding) ViewDataBinding.bind(obj, view, 2131558596);
    }

    @Deprecated
    public static FragmentBenefitBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent, Object obj) {
        // Inflates the layout by ID and binds it in one step; when attachToParent is true the
        // inflated view is added to container.
        return (FragmentBenefitBinding) ViewDataBinding.inflateInternal(inflater, 2131558596, container, attachToParent, obj);
    }

    @Deprecated
    public static FragmentBenefitBinding inflate(LayoutInflater inflater, Object obj) {
        // Same as the four-argument form with no container and no attaching, so the returned
        // binding's root stands alone until the caller adds it.
        return (FragmentBenefitBinding) ViewDataBinding.inflateInternal(inflater, 2131558596, null, false, obj);
    }

    /**
     * Implemented by the concrete binding; FragmentBenefitBindingImpl only stores the listener in
     * mClick.
     */
    public abstract void setClick(View.OnClickListener onClickListener);
}
