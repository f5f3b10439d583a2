/*
 * Carries the state of DramaDetailViewModel.toggleSubscribe across its suspension: two saved
 * references, the resume label and the result delivered on resume.
 */
package com.fenlator.mvc.drama.detail.viewmodel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.fenlator.mvc.drama.detail.viewmodel.DramaDetailViewModel", f = "DramaDetailViewModel.kt", l = 553, m = "toggleSubscribe")
public final class ToggleSubscribeContinuation extends ContinuationImpl {
    int label;
    Object savedRef0;
    Object savedRef1;
    Object result;
    final com.fenlator.mvc.drama.detail.viewmodel.DramaDetailViewModel viewModel;

    public ToggleSubscribeContinuation(com.fenlator.mvc.drama.detail.viewmodel.DramaDetailViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit on label lets toggleSubscribe recognise a resume and reuse this object
        // rather than creating a fresh continuation.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.toggleSubscribe(this);
    }
}
