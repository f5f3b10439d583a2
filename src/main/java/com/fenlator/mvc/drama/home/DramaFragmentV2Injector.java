package com.fenlator.mvc.drama.home;

/**
 * The generated component is cast to this in inject() to fill DramaFragmentV2's fields.
 */
public interface DramaFragmentV2Injector {
  void injectDramaFragmentV2(DramaFragmentV2 dramaFragmentV2);
}
