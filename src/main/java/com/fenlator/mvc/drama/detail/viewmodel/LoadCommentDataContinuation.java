package com.fenlator.mvc.drama.detail.viewmodel;

/**
 * Resume state for loadCommentData. The sign bit set on label marks a resume, so the zero and null
 * arguments are ignored.
 */
@Q9.e_2(c = "com.fenlator.mvc.drama.detail.viewmodel.DramaDetailViewModel", f = "DramaDetailViewModel.kt", l = 382, m = "loadCommentData")
public final class LoadCommentDataContinuation extends Q9.c_2 {
    int label;
    Object savedRef0;
    Object result;
    final com.fenlator.mvc.drama.detail.viewmodel.DramaDetailViewModel viewModel;

    public LoadCommentDataContinuation(com.fenlator.mvc.drama.detail.viewmodel.DramaDetailViewModel viewModel, Q9.c_2 continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object t(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadCommentData(0, null, 0, this);
    }
}
