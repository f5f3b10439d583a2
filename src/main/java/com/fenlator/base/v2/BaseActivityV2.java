/*
 * Opens and chains three static purchase popups (buy tips, member buy and gold coin buy) on the
 * activity of this type created last, and routes their clicks. Each open method stores the
 * business type, business id and chapter id in shared static fields. It can close every shown
 * popup first, then builds its popup with a PopupInfo and wires a static dispatcher as its click
 * listener. A dispatcher clears its own popup field, and the member and gold coin ones forward ids
 * other than -1 to the registered listeners. Then a matching id opens the next popup with the
 * stored ids.
 */
package com.fenlator.base.v2;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.api.TokenOutInterceptor;

import com.fenlator.common.CurrencyUtil;
import com.fenlator.common.popup.BuyTipsPopup;
import com.fenlator.common.popup.GoldCoinBuyPopup;
import com.fenlator.common.popup.MemberBuyPopup;
import com.lxj.xpopup.core.BasePopupView;

import device.DeviceIdHelper;
import listener.OnPopupClickListener;
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel;
import com.lxj.xpopup.core.PopupInfo;

import java.util.ArrayList;

/**
 * Activity父类
 */
public abstract class BaseActivityV2<VM extends BaseViewModel, DB extends ViewDataBinding> extends BaseActivityV2Basic<VM, DB> {
    /**
     * Click ids handed to popup listeners; of these constants only CLICK_MEMBER changes behaviour
     * here, making the gold coin dispatcher open the member popup.
     */
    public static final int CLICK_NONE = 200000;
    public static final int CLICK_OPEN = 200001;
    public static final int CLICK_MEMBER = 200002;
    public static final int CLICK_SUBMIT = 200003;
    public static final int CLICK_BUY = 200004;

    /**
     * Set in onCreate to the newest instance and passed as the context of every popup built below,
     * so popups open on the activity created most recently.
     */
    @SuppressLint("StaticFieldLeak")
    public static BaseActivityV2Basic mActivity;
    /**
     * Shared by all instances; a listener stays until removeOnPopupClickListener removes it, and
     * one added twice is called twice per forwarded click.
     */
    private static ArrayList<OnPopupClickListener> _listener = new ArrayList<>();

    /**
     * Business context of the latest open call, reused when one popup leads to another; each
     * opener that builds a popup writes these before wiring its dispatcher, so they are set
     * whenever a dispatcher runs.
     */
    private static Long _businessId;
    private static int _businessType;
    private static Long _chapterId;

    /*--BuyTipsPopup-*/
    public static BuyTipsPopup buyTipsPopup;

    /**
     * With dismissOthers false the field is overwritten without closing an earlier buy tips popup.
     */
    public static BuyTipsPopup openBuyTipsPopup(int businessType, long businessId, long chapterId, boolean dismissOthers) {
        _businessType = businessType;
        _businessId = businessId;
        _chapterId = chapterId;

        if(dismissOthers){
            closeAllPopup();
        }

        buyTipsPopup = new BuyTipsPopup(mActivity);
        PopupInfo popupInfo = new PopupInfo();
        // Matches the member and gold coin settings except that b is FALSE here.
        popupInfo.a = Boolean.TRUE;
        popupInfo.e = Boolean.TRUE;
        popupInfo.f = true;
        popupInfo.g = true;
        popupInfo.i = false;
        popupInfo.h = true;
        popupInfo.b = Boolean.FALSE;
        buyTipsPopup.a = popupInfo;
        buyTipsPopup.q();
        buyTipsPopup.setOnPopupClickListener(BaseActivityV2::dispatchBuyTipsClick);

        return buyTipsPopup;
    }

    public static boolean isShowBuyTipsPopup() {
        return (buyTipsPopup!=null);
    }

    /**
     * Clears the field first so isShowBuyTipsPopup returns false; id 100001 then opens the member
     * popup with the stored ids and closes the others. Unlike the other dispatchers, nothing is
     * forwarded to the registered listeners.
     */
    public static void dispatchBuyTipsClick(BasePopupView basePopupView, int id, View view, Object o) {
        buyTipsPopup = null;
        switch (id){
            case 100001:
                openMemberBuyPopup(_businessType,_businessId, _chapterId, true);
                break;
        }
    }

    /*--MemberBuyPopup-*/
    public static MemberBuyPopup memberBuyPopup;

    public static MemberBuyPopup openMemberBuyPopup(int businessType, long businessId, long chapterId, boolean dismissOthers) {
        _businessType = businessType;
        _businessId = businessId;
        _chapterId = chapterId;

        if(dismissOthers){
            closeAllPopup();
        }

        memberBuyPopup = new MemberBuyPopup(mActivity, businessType);
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.a = Boolean.TRUE;
        popupInfo.b = Boolean.TRUE;
        popupInfo.e = Boolean.TRUE;
        popupInfo.f = true;
        popupInfo.g = true;
        popupInfo.i = false;
        popupInfo.h = true;
        memberBuyPopup.a = popupInfo;
        memberBuyPopup.q();
        memberBuyPopup.setOnPopupClickListener(BaseActivityV2::dispatchMemberBuyClick);

        return memberBuyPopup;
    }

    public static boolean isShowMemberBuyPopup() {
        return (memberBuyPopup!=null);
    }

    public static void dispatchMemberBuyClick(BasePopupView basePopupView, int id, View view, Object o) {
        memberBuyPopup = null;

        // Id -1 is not forwarded, though the field above is already cleared; listeners run before
        // the switch, so they see the click before any gold coin popup opens.
        if(id != -1) {
            for (OnPopupClickListener listener : _listener) {
                listener.onPopupClick(basePopupView, id, view, o);
            }
        }
        switch (id) {
            case 100001:
                if(goldCoinBuyPopup==null){
                    openGoldCoinBuyPopup(_businessType, _businessId, _chapterId,true);
                }
                break;
        }
    }

    /*--GoldCoinBuyPopup-*/
    public static GoldCoinBuyPopup goldCoinBuyPopup;

    public static boolean isGoldCoinBuyPopup() {
        return (goldCoinBuyPopup!=null);
    }

    public static GoldCoinBuyPopup openGoldCoinBuyPopup(int businessType, long businessId, long chapterId, boolean dismissOthers) {
        // Falls back to the member popup with the same arguments and returns null. Example:
        // openGoldCoinBuyPopup(type, 5, 7, true) with the config disabled shows a member popup for
        // business 5, chapter 7.
        if(!CurrencyUtil.getSiteConfig().enabled){
            openMemberBuyPopup(businessType, businessId, chapterId, dismissOthers);
            return null;
        }
        _businessType = businessType;
        _businessId = businessId;
        _chapterId = chapterId;

        if(dismissOthers){
            closeAllPopup();
        }

        goldCoinBuyPopup = new GoldCoinBuyPopup(mActivity, businessType, businessId, chapterId);
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.a = Boolean.TRUE;
        popupInfo.b = Boolean.TRUE;
        popupInfo.e = Boolean.TRUE;
        popupInfo.f = true;
        popupInfo.g = true;
        popupInfo.i = false;
        popupInfo.h = true;
        goldCoinBuyPopup.a = popupInfo;
        goldCoinBuyPopup.q();
        goldCoinBuyPopup.setOnPopupClickListener(BaseActivityV2::dispatchGoldCoinBuyClick);

        return goldCoinBuyPopup;
    }

    public static void dispatchGoldCoinBuyClick(BasePopupView basePopupView, int id, View view, Object o) {
        goldCoinBuyPopup = null;

        if(id != -1){
            for (OnPopupClickListener listener : _listener) {
                listener.onPopupClick(basePopupView, id, view, o);
            }
        }
        switch (id) {
            case CLICK_MEMBER:
                if(memberBuyPopup==null) {
                    openMemberBuyPopup(_businessType, _businessId, _chapterId,true);
                }
                break;
        }
    }

    public static void setOnPopupClickListener(OnPopupClickListener listener) {
        _listener.add(listener);
    }

    public static void removeOnPopupClickListener(OnPopupClickListener listener) {
        _listener.remove(listener);
    }

    /**
     * Calls c() on each recorded popup and nulls its field, so the is-shown checks return false
     * afterwards.
     */
    private static void closeAllPopup() {
        if(buyTipsPopup != null){
            buyTipsPopup.c();
            buyTipsPopup = null;
        }
        if(memberBuyPopup != null){
            memberBuyPopup.c();
            memberBuyPopup = null;
        }
        if(goldCoinBuyPopup != null){
            goldCoinBuyPopup.c();
            goldCoinBuyPopup = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;

        // Only replaces DeviceIdHelper's activity when none is held or the held one is finishing,
        // so an earlier live activity keeps that role.
        if(DeviceIdHelper.activity==null || DeviceIdHelper.activity.isFinishing()){
            DeviceIdHelper.activity = this;
            DeviceIdHelper.appContext = getApplicationContext();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so TokenOutInterceptor holds whichever activity of this type
        // resumed last.
        TokenOutInterceptor.appContext = this;
    }

    public void finishActivity() {
        finishActivity(null);
    }

    @Override
    public void startActivity(Intent intent) {
        // Every startActivity call goes through startActivityForResult with request code 200200,
        // so the launched screen's result returns to this activity.
        startActivityForResult(intent, 200200);
    }

    public void finishActivity(Intent data) {
        finishActivity(data, RESULT_OK);
    }

    /**
     * With data, resultCode goes into the requestCode extra and the result is always RESULT_OK;
     * without data, resultCode becomes the result. Example: finishActivity(intent,
     * RESULT_CANCELED) yields RESULT_OK with requestCode 0.
     */
    public void finishActivity(Intent data, int resultCode) {
        if (data != null) {
            data.putExtra("requestCode", resultCode);
            setResult(RESULT_OK, data);
        } else {
            setResult(resultCode);
        }
        finish();
    }

}
