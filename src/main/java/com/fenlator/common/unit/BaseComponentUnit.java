/*
 * Base for home units that take a Context and a data object and need Hilt injection. It lazily
 * creates one ViewComponentManager for the view and hands out its component. Subclass constructors
 * cast that component to their own injector interface and call inject once, guarded by injected.
 * The data is kept as a plain Object that subclasses cast to their column type.
 */
package com.fenlator.common.unit;

import android.content.Context;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.api.BaseBindingLayout;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * componentIndex is fixed per subclass: HomeThemeUnit passes 0 and RankingUnit passes 1.
 * VB is the unit's binding class: BaseBindingLayout inflates it from the subclass's type argument.
 */
public abstract class BaseComponentUnit<VB extends androidx.viewbinding.ViewBinding> extends BaseBindingLayout<VB, Object> implements GeneratedComponentManager {
    public final int componentIndex;
    /**
     * Subclass constructors set this before their inject call, so injection runs at most once per
     * instance.
     */
    public boolean injected;

    public BaseComponentUnit(Context context, Object dataSource, int componentIndex) {
        super(context, dataSource);
        this.componentIndex = componentIndex;
    }

    @Override
    public final Object generatedComponent() {
        // Each branch does the same thing, so the returned component does not depend on
        // componentIndex. The manager is built on the first call and reused by every later call.
        switch (componentIndex) {
            case 0:
                if (componentManager == null) {
                    componentManager = new ViewComponentManager(this, false);
                }
                return componentManager.generatedComponent();
            case 1:
                if (componentManager == null) {
                    componentManager = new ViewComponentManager(this, false);
                }
                return componentManager.generatedComponent();
            case 2:
                if (componentManager == null) {
                    componentManager = new ViewComponentManager(this, false);
                }
                return componentManager.generatedComponent();
            default:
                if (componentManager == null) {
                    componentManager = new ViewComponentManager(this, false);
                }
                return componentManager.generatedComponent();
        }
    }

    public ViewComponentManager componentManager;
}
