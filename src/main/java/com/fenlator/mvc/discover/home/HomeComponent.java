package com.fenlator.mvc.discover.home;

/**
 * Cast target of generatedComponent(); inject runs once per fragment instance.
 */
public interface HomeComponent {

    // Classes that can be injected by this Component
    void inject(HomeFragment fragment);
}
