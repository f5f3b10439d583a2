/*
 * Carries the state of DramaDetailViewModel.replyComment across its suspension. It keeps no saved
 * locals, only the resume label and the result delivered on resume.
 */
package com.fenlator.mvc.drama.detail.viewmodel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.fenlator.mvc.drama.detail.viewmodel.DramaDetailViewModel", f = "DramaDetailViewModel.kt", l = 553, m = "replyComment")
public final class ReplyCommentContinuation extends ContinuationImpl {
    int label;
    Object result;
    final com.fenlator.mvc.drama.detail.viewmodel.DramaDetailViewModel viewModel;

    public ReplyCommentContinuation(com.fenlator.mvc.drama.detail.viewmodel.DramaDetailViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks the re-entry as a resume, so replyComment carries on from
        // label using this object rather than starting a new continuation.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.replyComment(0, 0L, null, this);
    }
}
