/*
 * Memberless type that HiltGenericFragmentOne casts its generated component to on attach.
 */
package com.fenlator.mvc.mine.home;

public interface HiltFragmentComponent {
}
