/*
 * A title bar inflated through ViewMenuBarBinding, whose constructor passes the main row's bottom
 * padding to an insets listener and then asks for insets to be dispatched. applyTheme recolours
 * the bar, both titles and the return icon from resources, and must be called explicitly. Only the
 * large title has a setter, which also makes it visible; both titles can be read back as strings.
 */
package com.fenlator.widget.view;

import androidx.core.content.ContextCompat;

import androidx.core.widget.ImageViewCompat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import app.api.BaseBindingLayout;

import androidx.appcompat.app.AppCompatActivity;
import com.fenlator.databinding.ViewMenuBarBinding;

import listeners.OnViewClickListener;

/**
 * Menu bar built on ViewMenuBarBinding. The return click finishes the host activity.
 */
public class MenuBarView extends BaseBindingLayout<ViewMenuBarBinding, Object> {

    public static final int defaultValue = 0;

    public MenuBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Captured once, before any insets arrive, and handed to the listener together with this
        // view.
        int padding = binding.menuMain.getPaddingBottom();
        ViewCompat.setOnApplyWindowInsetsListener(this, new MenuBarInsetsListener(padding,1, this));
        ViewCompat.requestApplyInsets(this);
        // The cast requires the view's context to be an AppCompatActivity; any other context fails
        // at the time of the click.
        binding.menuReturn.setOnClickListener(v -> ((AppCompatActivity) context).finish());
    }

    @Override
    public final void onFirstLayout() {

    }

    public final void applyTheme() {
        // The same resource colour is used for both titles and for the return icon's tint.
        binding.menuMain.setBackgroundColor(ContextCompat.getColor(getContext(),2131099762));
        binding.menuMaxTitle.setTextColor(ContextCompat.getColor(getContext(),2131099764));
        binding.menuMinTitle.setTextColor(ContextCompat.getColor(getContext(),2131099764));
        ImageViewCompat.setImageTintList(binding.menuReturn, ColorStateList.valueOf(ContextCompat.getColor(getContext(),2131099764)));
        binding.menuReturn.setContentDescription(getResources().getString(2131951738));
    }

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
     * The share button gets a click handler that does nothing.
     */
    public void setOnViewClickListener(OnViewClickListener listener) {
        binding.menuShare.setOnClickListener(v -> { });
    }

}
