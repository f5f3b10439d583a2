/*
 * Lets PlayBarBase hand its PlayBar to the component for injection.
 */
package com.fenlator.widget;

public interface PlayBarInjector {
    void injectPlayBar(PlayBar playbar);
}
