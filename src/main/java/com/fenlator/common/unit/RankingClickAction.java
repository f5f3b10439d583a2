/*
 * Deferred ranking-item opener passed to login flows. It holds the listener, the position and a
 * kind that picks which opener runs.
 */
package com.fenlator.common.unit;

import listeners.ItemClickListener;
import kotlin.jvm.functions.Function0;

import com.fenlator.main.more.MoreRankingActivity;

public final class RankingClickAction implements Function0 {
    public final int kind;

    public final ItemClickListener owner;

    public final int position;

    public RankingClickAction(ItemClickListener owner, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        // kind 0 requires a RankingUnit.RankingItemClickListener owner, and any other kind a
        // MoreRankingActivity.ItemListener; a mismatched owner throws ClassCastException at the
        // cast.
        switch (kind) {
            case 0:
                RankingUnit.openItem(((RankingUnit.RankingItemClickListener)owner).outer,position);
                return null;
            default:
                MoreRankingActivity.openItemAt(((MoreRankingActivity.ItemListener)owner).outer,position);
                return null;
        }

    }
}
