/*
 * Lets the Hilt component inject dependencies into a DramaFragment instance.
 */
package com.fenlator.mvc.drama.home;

public interface DramaFragmentInjector {
  void injectDramaFragment(DramaFragment dramaFragment);
}
