package com.fenlator.common.unit;

// Hilt injector of HomeThemeUnit
public interface HomeThemeComponent {
    /**
     * Called once from the HomeThemeUnit constructor, guarded by injected, to fill userService.
     */
    void inject(HomeThemeUnit unit);
}
