/*
 * Adapts two static handlers on MoreRankingActivity to a Kotlin one-argument function, so one
 * class can serve both callbacks; the kind given at construction picks the handler.
 */
package com.fenlator.main.more;

import kotlin.jvm.functions.Function1;

import app.model4.HomeListBean;
import app.model4.HomeRankingBean;

public final class MoreRankingCallback implements Function1 {
    public final int kind;
    public final MoreRankingActivity activity;
    public MoreRankingCallback(MoreRankingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                return MoreRankingActivity.handleRankList(activity, (HomeListBean) value);
            // Every kind other than 0 goes to the group handler, and a value of the wrong type
            // fails the cast.
            default:
                return MoreRankingActivity.handleMoreGroups(activity, (HomeRankingBean) value);
        }
    }

}
