package com.fenlator.mvc.discover.playlist.detail.viewmodel;

import Q9.e_2;

/**
 * Holds the suspended state of PlaylistViewModel.loadData between resumptions.
 */
@e_2(
        c = "com.fenlator.mvc.discover.playlist.detail.viewmodel.PlaylistViewModel",
        f = "PlaylistViewModel.kt",
        l = {
                67,
                72
        },
        m = "loadData")
public final class LoadDataContinuation extends Q9.c_2 {
    Object result;

    int label;

    // Values carried across a suspension of loadData.
    Object L$0;
    Object L$1;
    final PlaylistViewModel viewModel;

    public LoadDataContinuation(
            final PlaylistViewModel viewModel, final Q9.c_2 r) {
        super(r);
        this.viewModel = viewModel;
    }

    @Override
    public final Object t(Object $result) {
        this.result = $result;
        // Sets the top bit of label, keeping the lower bits, before re-entering loadData with this
        // object.
        this.label |= 1 << 31;
        return this.viewModel.loadData(this);
    }
}
