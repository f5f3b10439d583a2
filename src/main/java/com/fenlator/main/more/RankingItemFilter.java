package com.fenlator.main.more;

import nav.BusinessItem;

import java.util.function.Predicate;

public final class RankingItemFilter implements Predicate {
    /**
     * Matches the items to drop (removeIf), those whose isValid() is false, so only valid ones stay;
     * input that is not a BusinessItem fails the cast.
     */
    @Override public final boolean test(Object item) {
        return !((BusinessItem) item).isValid();
    }

}
