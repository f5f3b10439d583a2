/*
 * Injector that HiltMineFragmentBase calls once per instance to fill a MineFragment.
 */
package com.fenlator.mvc.mine.home;

public interface MineFragmentInjector {
    void injectMineFragment(MineFragment mineFragment);
}
