/*
 * Carries the state of DramaDetailViewModel.loadCommentData across its suspension: one saved
 * reference, the resume label and the result delivered on resume.
 */
package com.fenlator.mvc.drama.detail.viewmodel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.fenlator.mvc.drama.detail.viewmodel.DramaDetailViewModel", f = "DramaDetailViewModel.kt", l = 382, m = "loadCommentData")
public final class LoadCommentDataContinuation extends ContinuationImpl {
    int label;
    Object savedRef0;
    Object result;
    final com.fenlator.mvc.drama.detail.viewmodel.DramaDetailViewModel viewModel;

    public LoadCommentDataContinuation(com.fenlator.mvc.drama.detail.viewmodel.DramaDetailViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit on label lets loadCommentData recognise a resume and reuse this object
        // rather than creating a fresh continuation.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadCommentData(0, null, 0, this);
    }
}
