/*
 * Centered popup base that injects its dependencies through Hilt while being constructed.
 * generatedComponent lazily creates one ViewComponentManager for this view. The constructor casts
 * the resulting component to SeekingPopupInjector and injects the concrete SeekingPopup. The
 * injected flag keeps the injection from running a second time.
 */
package com.fenlator.mvc.mine.popup;

import android.content.Context;

import androidx.viewbinding.ViewBinding;

import com.fenlator.common.popup.BaseCenterPopup;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_SeekingPopup<VB extends ViewBinding, T> extends BaseCenterPopup<VB, T> implements GeneratedComponentManager {
    public ViewComponentManager componentManager;
    public boolean injected;

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager.generatedComponent();
    }

    public Hilt_SeekingPopup(Context context) {
        super(context);
        if (!this.injected) {
            this.injected = true;
            ((SeekingPopupInjector) this.generatedComponent()).injectSeekingPopup((SeekingPopup) this);
        }
    }
}
