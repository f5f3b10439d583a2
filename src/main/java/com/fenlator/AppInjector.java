/*
 * Injection hook for the whole app: BaseApplication.onCreate calls inject once, passing the
 * running FmApp.
 */
package com.fenlator;

public interface AppInjector {
  void inject(FmApp app);
}
