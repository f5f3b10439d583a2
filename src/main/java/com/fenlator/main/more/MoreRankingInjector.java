/*
 * Declares the entry point that fills a MoreRankingActivity's injected fields.
 */
package com.fenlator.main.more;

public interface MoreRankingInjector {
    void inject(MoreRankingActivity activity);

}
