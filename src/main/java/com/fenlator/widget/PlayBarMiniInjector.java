/*
 * Lets PlayBarMiniBase pass its PlayBarMini to the component for injection.
 */
package com.fenlator.widget;

public interface PlayBarMiniInjector {
    void injectPlayBarMini(PlayBarMini playbar);
}
