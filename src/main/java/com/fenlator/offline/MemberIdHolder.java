/*
 * Wraps one AppPreferences read of the "memberId" long in a try/catch, so an exception from the
 * read does not reach callers of getMemberId.
 */
package com.fenlator.offline;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.ranges.RangesKt;
import prefs.AppPreferences;

public final class MemberIdHolder {
    public static final MemberIdHolder INSTANCE;

    // 读取保存的 memberId，读取失败时取 0，结果不小于 0
    public static long getMemberId() {
        // Holds either the boxed stored value or a Result.Failure, letting one expression choose
        // between it and the fallback.
        Object wrapped;
        try {
            wrapped = AppPreferences.getInstance().getLong(0L, "memberId");
        } catch (Throwable local1) {
            wrapped = ResultKt.createFailure(local1);
        }
        Long fallback = 0L;
        // A stored -5 passes the failure test, and coerceAtLeast then lifts it to 0.
        return RangesKt.coerceAtLeast(
                ((Number) (wrapped instanceof Result.Failure ? fallback : wrapped)).longValue(),
                0L
        );
    }

    static {
        MemberIdHolder memberIdHolder = new MemberIdHolder();
        INSTANCE = memberIdHolder;
    }
}
