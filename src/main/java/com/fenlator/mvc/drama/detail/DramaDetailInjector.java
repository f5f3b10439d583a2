/*
 * Lets the fragment component fill in a DramaDetailFragment's dependencies through inject.
 */
package com.fenlator.mvc.drama.detail;

public interface DramaDetailInjector {
   void inject(DramaDetailFragment fragment);
}
