package com.fenlator.main;

/**
 * Injection entry point, called once per MainActivity by MainActivityInjectListener.
 */
public interface MainComponent {
    void inject(MainActivity activity);
}
