/*
 * Hilt's fragment component implements this contract to supply MineLocalFragment's dependencies.
 */
package com.fenlator.mvc.mine.local;

public interface FragmentInjector {
    void inject(MineLocalFragment injectableFragment);
}
