package com.fenlator.common.unit;

// Hilt injector of RankingUnit
public interface RankingComponent {
    /**
     * Called once from the RankingUnit constructor, guarded by injected, to fill userService.
     */
    void inject(RankingUnit unit);
}
