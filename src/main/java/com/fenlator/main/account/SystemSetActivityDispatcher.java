/*
 * A Kotlin one-argument function that routes a SystemSetActivity result to a static handler,
 * chosen by selector. A selector of 0 treats the argument as an AppUpgradeResponse for the version
 * check. Any other value treats it as a Boolean for the logout result.
 */
package com.fenlator.main.account;

import kotlin.jvm.functions.Function1;

import app.update.AppUpgradeResponse;

public final class SystemSetActivityDispatcher implements Function1 {
    public final SystemSetActivity activity;
    public final int selector;

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return SystemSetActivity.dispatchVersionCheck(this.activity, (AppUpgradeResponse)obj);
            default:
                return SystemSetActivity.dispatchLogoutResult(this.activity, (Boolean)obj);
        }
    }

    public SystemSetActivityDispatcher(SystemSetActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }
}
