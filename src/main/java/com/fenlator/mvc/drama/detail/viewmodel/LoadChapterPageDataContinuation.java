/*
 * Carries the state of DramaDetailViewModel.loadChapterPageData across its suspensions: three
 * saved ints, a saved boolean and four saved references, along with the resume label and the
 * latest result.
 */
package com.fenlator.mvc.drama.detail.viewmodel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.fenlator.mvc.drama.detail.viewmodel.DramaDetailViewModel", f = "DramaDetailViewModel.kt", l = {265, 267}, m = "loadChapterPageData")
public final class LoadChapterPageDataContinuation extends ContinuationImpl {
    int savedInt0;
    boolean savedBoolean0;
    int label;
    int savedInt1;
    int savedInt2;
    Object savedRef0;
    Object savedRef1;
    Object savedRef2;
    Object savedRef3;
    Object result;
    final com.fenlator.mvc.drama.detail.viewmodel.DramaDetailViewModel viewModel;

    public LoadChapterPageDataContinuation(com.fenlator.mvc.drama.detail.viewmodel.DramaDetailViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marking label with the sign bit makes loadChapterPageData treat this call as resuming
        // this continuation, so its saved slots are picked up instead of a new one being built.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadChapterPageData(0, 0, 0, null, null, false, this);
    }
}
