/*
 * Shows a membership banner for the signed-in user and routes taps toward a member page. refresh()
 * hides the unit when the inherited loginInfo is null; otherwise it fills three text views by
 * member level, stores in memberLevel whether the user is a normal member, and attaches the click
 * listener. onClick turns memberLevel into a "vip" or "svip" tier for authNavigator.runAfterLogin.
 */
package com.fenlator.ui.unit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.text.TextFormatter;

import user.UserInfo;

import units.BaseUnit;

import units.MemberTierCallback;

import com.fenlator.databinding.UnitMemberBrandBinding;

import com.fenlator.mvc.account.auth.AuthGuard;

public class MemberBrandUnit extends BaseUnit<UnitMemberBrandBinding, UserInfo> implements View.OnClickListener {
    /**
     * MODE_NORMAL for member levels 0 and 1, and 1 for levels 2 and 3; any other level keeps the
     * last value, which starts at 1.
     */
    public int memberLevel = 1;
    public static final int MODE_NORMAL = 0;

    public AuthGuard authNavigator;

    public MemberBrandUnit(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override
    public void refresh() {
        if (loginInfo == null){
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // Levels outside 0 to 3 match no case, so the three texts keep their previous content.
        switch (loginInfo.getMemberLevel()){
            case 0 :
            case 1 :
                memberLevel = MODE_NORMAL;
                binding.unitMarkTips.setText(2131953135);
                binding.unitMarkTime.setText(2131951687);
                binding.unitClickText.setText(2131952546);
                break;
            case 3 :
                memberLevel = 1;
                binding.unitMarkTips.setText(2131952261);
                TextFormatter.highlightText(binding.unitMarkTips, "SVIP", ContextCompat.getColor(getContext(), 2131100743));
                binding.unitMarkTime.setText(getContext().getString(2131952836, loginInfo.getSvipExpireText()));
                binding.unitClickText.setText(2131953496);
                break;
            case 2 :
                memberLevel = 1;
                binding.unitMarkTips.setText(2131952262);
                TextFormatter.highlightText(binding.unitMarkTips, "VIP", ContextCompat.getColor(getContext(), 2131100745));
                binding.unitMarkTime.setText(getContext().getString(2131952836, loginInfo.getVipExpireText()));
                binding.unitClickText.setText(2131953758);
                TextFormatter.highlightText(binding.unitClickText, "SVIP", ContextCompat.getColor(getContext(), 2131100743));
                break;
        }
        binding.unitClick.setOnClickListener(this);
        binding.unitClickText.setOnClickListener(this);
        binding.unitMark.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.equals(binding.unitClick) || v.equals(binding.unitClickText) || v.equals(binding.unitMark)){
            // Normal members are offered "vip"; levels 2 and 3 get "svip", so the request tag
            // becomes "mine:member:svip".
            String tier = memberLevel == MODE_NORMAL ? "vip" : "svip";
            // authNavigator is a public field not set in this class; it must be assigned before
            // any click arrives.
            authNavigator.runAfterLogin(activity, "mine:member:" + tier, new MemberTierCallback(this, tier));
        }
    }
}
