/*
 * Injector interface that HiltGenericFragmentThree calls once per instance to inject a
 * HistoryFragment2.
 */
package com.fenlator.mvc.mine.home;

public interface ListenFragmentComponent {
    void injectListenFragment(HistoryFragment2 historyFragment2);
}
