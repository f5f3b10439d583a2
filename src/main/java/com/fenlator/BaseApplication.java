/*
 * Application base that builds AppSingletonComponent lazily through Hilt's
 * ApplicationComponentManager and injects the FmApp instance into it at the start of onCreate.
 */
package com.fenlator;

import android.app.Application;

public abstract class BaseApplication extends Application implements dagger.hilt.internal.GeneratedComponentManager {
  public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager =
      new dagger.hilt.android.internal.managers.ApplicationComponentManager(() -> new AppSingletonComponent(this));

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  public boolean injected = false;

  @Override
  public void onCreate() {
    // Inject the application once, before the rest of startup.
    if (!injected) {
      injected = true;
      ((AppInjector) componentManager.generatedComponent()).inject((FmApp) this);
    }
    // The framework's onCreate runs only after injection, so injected fields are already set for
    // code that runs from here on.
    super.onCreate();
  }
}
