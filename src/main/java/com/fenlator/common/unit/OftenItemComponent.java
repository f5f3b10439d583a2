package com.fenlator.common.unit;

// Hilt injector of HomeOftenItemUnit
public interface OftenItemComponent {
    /**
     * Fills the injected members of a HomeOftenItemUnit.
     */
    void inject(HomeOftenItemUnit unit);
}
