/*
 * Suspended state for the view model's load, holding the result, the label and two saved values in
 * L$0 and L$1. On resume it calls loadDetail with itself.
 */
package com.fenlator.mvc.discover.playlist.detail.viewmodel;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@DebugMetadata(
        c = "com.fenlator.mvc.discover.playlist.detail.viewmodel.PlaylistViewModel",
        f = "PlaylistViewModel.kt",
        l = {
                67,
                72
        },
        m = "loadData")
public final class LoadDataContinuation extends ContinuationImpl {
    Object result;

    int label;

    Object L$0;
    Object L$1;
    final PlaylistViewModel viewModel;

    public LoadDataContinuation(
            final PlaylistViewModel viewModel, final ContinuationImpl r) {
        super(r);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the high bit marks the call as a resume rather than a fresh call with a new
        // continuation.
        this.label |= 1 << 31;
        return this.viewModel.loadDetail(this);
    }
}
