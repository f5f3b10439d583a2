/*
 * Declares injectFragment, which HomeV3HiltBaseFragment calls once on its generated component.
 */
package com.fenlator.mvc.home.v3;

public interface HomeV3Component {
   void injectFragment(HomeV3Fragment fragment);
}
