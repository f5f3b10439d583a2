package com.fenlator.main.more;

import nav.BusinessItem;

import java.util.function.Predicate;

public final class RankingItemFilter implements Predicate {
    /**
     * Keeps only items whose isValid() is true; input that is not a BusinessItem fails the cast.
     */
    @Override public final boolean test(Object item) {
        return ((BusinessItem) item).isValid();
    }

}
