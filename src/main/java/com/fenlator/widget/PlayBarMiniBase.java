/*
 * Base view for PlayBarMini, built like PlayBarBase: the constructor sets injected and passes this
 * view as a PlayBarMini to PlayBarMiniInjector, through the component that generatedComponent()
 * lazily obtains from a ViewComponentManager, so any subclass must be a PlayBarMini.
 */
package com.fenlator.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class PlayBarMiniBase extends FrameLayout implements GeneratedComponentManager {
    public ViewComponentManager componentManager;
    public boolean injected;
    public PlayBarMiniBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!this.injected) {
            this.injected = true;
            ((PlayBarMiniInjector) this.generatedComponent())
                    .injectPlayBarMini((PlayBarMini) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null)
            this.componentManager = new ViewComponentManager(this, false);
        return this.componentManager.generatedComponent();
    }
}
