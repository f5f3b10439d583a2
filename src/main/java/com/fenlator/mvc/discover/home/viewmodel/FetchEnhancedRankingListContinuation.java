/*
 * Holds the suspended state of DiscoverViewModel.fetchEnhancedRankingList. On resume, that method
 * is called again with this object, which carries the result and the label.
 */
package com.fenlator.mvc.discover.home.viewmodel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.fenlator.mvc.discover.home.viewmodel.DiscoverViewModel",
        f = "DiscoverViewModel.kt",
        l = {
                137,
                143
        },
        m = "fetchEnhancedRankingList")
public final class FetchEnhancedRankingListContinuation extends ContinuationImpl {
    int label;
    Object result;

    final DiscoverViewModel viewModel;

    public FetchEnhancedRankingListContinuation(
            final DiscoverViewModel viewModel, final ContinuationImpl r) {
        super(r);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the top bit, which marks the next call as a resume of this continuation rather than
        // a fresh call.
        this.label |= 1 << 31;
        return this.viewModel.fetchEnhancedRankingList(this);
    }
}
