/*
 * Callback that a dependency component implements to inject a CustomerServiceRecoveryBottomSheet.
 */
package com.fenlator.customer.service.v3;

public interface FragmentInjector {
    void inject(CustomerServiceRecoveryBottomSheet customerServiceRecoveryBottomSheet);
}
