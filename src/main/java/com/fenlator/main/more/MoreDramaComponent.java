/*
 * Declares the one call that injects a MoreDramaActivity's dependencies.
 */
package com.fenlator.main.more;

public interface MoreDramaComponent {
    void injectInto(MoreDramaActivity activity);
}
