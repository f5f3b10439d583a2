/*
 * Hilt-backed base for units built through the (Context, AttributeSet) constructor that layout
 * inflation uses. On construction it fetches the view component once and casts it to
 * UnitComponent, and casts the instance to GuessYouLikeUnit.
 */
package com.fenlator.common.unit;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.api.BaseBindingLayout;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.viewbinding.ViewBinding;

public abstract class BaseGeneratedUnit<VB extends ViewBinding, T> extends BaseBindingLayout<VB, T> implements GeneratedComponentManager {
    public boolean injected;

    public BaseGeneratedUnit(Context context, AttributeSet attrs) {
        super(context, attrs);
        // On a new instance injected is still false, so this block runs once per object. Any
        // subclass other than GuessYouLikeUnit throws ClassCastException at the cast below.
        if (!injected) {
            injected = true;
            // the entry point has no members to inject; only the component and the unit type are checked
            UnitComponent component = (UnitComponent) generatedComponent();
            GuessYouLikeUnit unit = (GuessYouLikeUnit) this;
        }
    }

    @Override
    public final Object generatedComponent() {
        // The manager is built on the first request and then reused, so repeated calls read the
        // same manager's component.
        if (componentManager == null) {
            componentManager = new ViewComponentManager(this, false);
        }
        return componentManager.generatedComponent();
    }

    public ViewComponentManager componentManager;
}
