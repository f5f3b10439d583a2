/*
 * Empty marker type that HiltGenericFragmentTwo casts its generated component to.
 */
package com.fenlator.mvc.mine.home;

public interface ChildFragmentComponent {
}
