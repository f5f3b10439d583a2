/*
 * Injection entry point that HiltFragmentBase calls once per instance to fill a MineFragment2.
 */
package com.fenlator.mvc.mine.home;

public interface FragmentInjector {
    void injectFragment(MineFragment2 mineFragment2);
}
