package com.fenlator.mvc.drama.detail.viewmodel;

/**
 * Resume state for toggleSubscribe. Two references survive the suspension, and the sign bit on
 * label marks the call as a resume.
 */
@Q9.e_2(c = "com.fenlator.mvc.drama.detail.viewmodel.DramaDetailViewModel", f = "DramaDetailViewModel.kt", l = 553, m = "toggleSubscribe")
public final class ToggleSubscribeContinuation extends Q9.c_2 {
    int label;
    Object savedRef0;
    Object savedRef1;
    Object result;
    final com.fenlator.mvc.drama.detail.viewmodel.DramaDetailViewModel viewModel;

    public ToggleSubscribeContinuation(com.fenlator.mvc.drama.detail.viewmodel.DramaDetailViewModel viewModel, Q9.c_2 continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object t(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.toggleSubscribe(this);
    }
}
