package com.fenlator.widget.view;

import androidx.core.content.ContextCompat;

import tint.ImageTint;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.media3.exoplayer.A_2;

import app.api.BaseBindingLayout;

import com.fenlator.customer.service.v3.SwitchClickListener;
import com.fenlator.customer.service.v3.MultiActionClickListener2;
import com.fenlator.databinding.ViewMenuBarBinding;

import listeners.OnViewClickListener;

/**
 * Menu bar built on ViewMenuBarBinding. The return click goes to SwitchClickListener with code 9.
 */
public class MenuBarView extends BaseBindingLayout<ViewMenuBarBinding, Object> {

    public static final int defaultValue = 0;

    public MenuBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        int padding = binding.menuMain.getPaddingBottom();
        ViewCompat.setOnApplyWindowInsetsListener(this, new A_2(padding,1, this));
        ViewCompat.requestApplyInsets(this);
        binding.menuReturn.setOnClickListener(new SwitchClickListener(this, 9,context));
    }

    @Override
    public final void onFirstLayout() {

    }

    /**
     * Colors and the description are looked up on each call, so calling it again picks up the
     * current resource values.
     */
    public final void applyTheme() {
        binding.menuMain.setBackgroundColor(ContextCompat.getColor(getContext(),2131099762));
        binding.menuMaxTitle.setTextColor(ContextCompat.getColor(getContext(),2131099764));
        binding.menuMinTitle.setTextColor(ContextCompat.getColor(getContext(),2131099764));
        ImageTint.setTintList(binding.menuReturn, ColorStateList.valueOf(ContextCompat.getColor(getContext(),2131099764)));
        binding.menuReturn.setContentDescription(getResources().getString(2131951738));
    }

    /**
     * Setting the max title also makes it visible; the min title's visibility isn't touched here.
     */
    public final void setMaxTitle(String text) {
        binding.menuMaxTitle.setVisibility(VISIBLE);
        binding.menuMaxTitle.setText(text);
    }

    public String getMaxTitle() {
        return binding.menuMaxTitle.getText().toString();
    }

    public String getMinTitle() {
        return binding.menuMinTitle.getText().toString();
    }

    /**
     * The share click goes to MultiActionClickListener2 with code 20 on this view.
     */
    public void setOnViewClickListener(OnViewClickListener listener) {
        binding.menuShare.setOnClickListener(new MultiActionClickListener2(20,this));
    }

}
