/*
 * A Kotlin Function0 that, when invoked, opens the given ranking item's detail and returns null.
 */
package com.fenlator.common.unit;

import kotlin.jvm.functions.Function0;

public final class RankingRetryAction implements Function0 {

    public final RankingItemView item;

    public RankingRetryAction(RankingItemView item) {
        this.item = item;
    }

    @Override
    public final Object invoke() {
        item.openDetail();
        return null;
    }
}
