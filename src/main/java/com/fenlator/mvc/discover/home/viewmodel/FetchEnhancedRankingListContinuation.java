package com.fenlator.mvc.discover.home.viewmodel;

/**
 * Holds the suspended state of DiscoverViewModel.fetchEnhancedRankingList between resumptions.
 */
@Q9.e_2(
        c = "com.fenlator.mvc.discover.home.viewmodel.DiscoverViewModel",
        f = "DiscoverViewModel.kt",
        l = {
                137,
                143
        },
        m = "fetchEnhancedRankingList")
public final class FetchEnhancedRankingListContinuation extends Q9.c_2 {
    int label;
    Object result;

    final DiscoverViewModel viewModel;

    public FetchEnhancedRankingListContinuation(
            final DiscoverViewModel viewModel, final Q9.c_2 r) {
        super(r);
        this.viewModel = viewModel;
    }

    @Override
    public final Object t(Object $result) {
        this.result = $result;
        // Sets the top bit of label, keeping the lower bits, before re-entering the method with
        // this object.
        this.label |= 1 << 31;
        return DiscoverViewModel.fetchEnhancedRankingList(this.viewModel, this);
    }
}
