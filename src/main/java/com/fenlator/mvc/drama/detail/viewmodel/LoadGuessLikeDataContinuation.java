/*
 * Carries the state of DramaDetailViewModel.loadGuessLikeData across its suspension: one saved
 * reference, the resume label and the result delivered on resume.
 */
package com.fenlator.mvc.drama.detail.viewmodel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.fenlator.mvc.drama.detail.viewmodel.DramaDetailViewModel", f = "DramaDetailViewModel.kt", l = 537, m = "loadGuessLikeData")
public final class LoadGuessLikeDataContinuation extends ContinuationImpl {
    int label;
    Object savedRef0;
    Object result;
    final com.fenlator.mvc.drama.detail.viewmodel.DramaDetailViewModel viewModel;

    public LoadGuessLikeDataContinuation(com.fenlator.mvc.drama.detail.viewmodel.DramaDetailViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit on label lets loadGuessLikeData recognise a resume and reuse this object
        // rather than creating a fresh continuation.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadGuessLikeData(0, 0L, null, 0, 0, this);
    }
}
