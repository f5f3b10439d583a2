package com.fenlator.mvc.drama.detail.viewmodel;

/**
 * Resume state for replyComment. No locals are saved, and the sign bit on label makes the
 * placeholder arguments ignored.
 */
@Q9.e_2(c = "com.fenlator.mvc.drama.detail.viewmodel.DramaDetailViewModel", f = "DramaDetailViewModel.kt", l = 553, m = "replyComment")
public final class ReplyCommentContinuation extends Q9.c_2 {
    int label;
    Object result;
    final com.fenlator.mvc.drama.detail.viewmodel.DramaDetailViewModel viewModel;

    public ReplyCommentContinuation(com.fenlator.mvc.drama.detail.viewmodel.DramaDetailViewModel viewModel, Q9.c_2 continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object t(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.replyComment(0, 0L, null, this);
    }
}
