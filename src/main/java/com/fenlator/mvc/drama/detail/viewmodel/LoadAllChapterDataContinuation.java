/*
 * Carries the state of DramaDetailViewModel.loadAllChapterData across its suspensions: two saved
 * ints, five saved references, the resume label and the latest result stay here between
 * resumptions.
 */
package com.fenlator.mvc.drama.detail.viewmodel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.fenlator.mvc.drama.detail.viewmodel.DramaDetailViewModel", f = "DramaDetailViewModel.kt", l = {179, 189}, m = "loadAllChapterData")
public final class LoadAllChapterDataContinuation extends ContinuationImpl {
    int savedInt0;
    int label;
    int savedInt1;
    Object savedRef0;
    Object savedRef1;
    Object savedRef2;
    Object savedRef3;
    Object savedRef4;
    Object result;
    final com.fenlator.mvc.drama.detail.viewmodel.DramaDetailViewModel viewModel;

    public LoadAllChapterDataContinuation(com.fenlator.mvc.drama.detail.viewmodel.DramaDetailViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit tells loadAllChapterData that this call is a resumption, so it
        // reuses this object and its saved fields rather than wrapping a new continuation.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadAllChapterData(0, this);
    }
}
