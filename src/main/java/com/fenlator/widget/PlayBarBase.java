/*
 * Base view for PlayBar that injects itself once during construction: generatedComponent() creates
 * a ViewComponentManager on first use and returns its component, which is cast to PlayBarInjector
 * and given this view as a PlayBar, so any subclass must be a PlayBar.
 */
package com.fenlator.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class PlayBarBase extends FrameLayout implements GeneratedComponentManager {
    public ViewComponentManager componentManager;
    public boolean injected;

    public PlayBarBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!this.injected) {
            this.injected = true;
            ((PlayBarInjector) this.generatedComponent()).injectPlayBar((PlayBar) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null)
            this.componentManager = new ViewComponentManager(this, false);
        return this.componentManager.generatedComponent();
    }
}
