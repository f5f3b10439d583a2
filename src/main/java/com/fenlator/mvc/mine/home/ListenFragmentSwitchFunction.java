/*
 * Function1 taking a Boolean: selector 0 calls ListenFragment.onRemoveToggle, any other selector
 * calls onRemoveFlag, and the result is returned.
 */
package com.fenlator.mvc.mine.home;

import kotlin.jvm.functions.Function1;

public final class ListenFragmentSwitchFunction implements Function1 {
    public final int selector;

    public ListenFragmentSwitchFunction(int i) {
        this.selector = i;
                }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // No fragment instance is held; both targets are static ListenFragment methods.
        switch (this.selector) {
            case 0:
                return ListenFragment.onRemoveToggle((Boolean) obj);
            default:
                return ListenFragment.onRemoveFlag((Boolean) obj);
        }
    }
}
