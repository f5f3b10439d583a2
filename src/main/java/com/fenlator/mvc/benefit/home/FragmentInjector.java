/*
 * Declares the injection call that BenefitHomeFragmentBase makes on its component.
 */
package com.fenlator.mvc.benefit.home;

public interface FragmentInjector {
    void inject(BenefitHomeFragment benefitHomeFragment);
}
