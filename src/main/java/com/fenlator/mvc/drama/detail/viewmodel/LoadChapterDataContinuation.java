/*
 * Carries the state of DramaDetailViewModel.loadChapterData across its suspensions: one saved int,
 * four saved references, the resume label and the latest result are kept here.
 */
package com.fenlator.mvc.drama.detail.viewmodel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.fenlator.mvc.drama.detail.viewmodel.DramaDetailViewModel", f = "DramaDetailViewModel.kt", l = {125, 130, 143}, m = "loadChapterData")
public final class LoadChapterDataContinuation extends ContinuationImpl {
    int savedInt0;
    int label;
    Object savedRef0;
    Object savedRef1;
    Object savedRef2;
    Object savedRef3;
    Object result;
    final com.fenlator.mvc.drama.detail.viewmodel.DramaDetailViewModel viewModel;

    public LoadChapterDataContinuation(com.fenlator.mvc.drama.detail.viewmodel.DramaDetailViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit on label flags the re-entry below as a resume, letting loadChapterData
        // continue from the stored label with this same object.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadChapterData(0, null, this);
    }
}
